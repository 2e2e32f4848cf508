/* Stand-in for an ad SDK (not the real library): only the members this app calls, showing and loading nothing. */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
