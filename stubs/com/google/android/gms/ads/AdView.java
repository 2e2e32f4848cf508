/* Stand-in for an ad SDK (not the real library): only the members this app calls, showing and loading nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// No ad is shown, so the banner takes no height.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}
}
