/* Stand-in for an ad SDK (not the real library): only the members this app calls, showing and loading nothing. */
package com.facebook.ads;

public class AdSize {

	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
