/* Stand-in for an ad SDK (not the real library): only the members this app calls, showing and loading nothing. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

	void onInitializationComplete(InitializationStatus initializationStatus);
}
