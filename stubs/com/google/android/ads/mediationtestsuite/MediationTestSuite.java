/* Stand-in for an ad SDK (not the real library): only the members this app calls, showing and loading nothing. */
package com.google.android.ads.mediationtestsuite;

import android.content.Context;

public class MediationTestSuite {

	public static void launch(Context context) {
	}
}
