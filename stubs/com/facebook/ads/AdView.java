/* Stand-in for an ad SDK (not the real library): only the members this app calls, showing and loading nothing. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void loadAd() {
	}
}
