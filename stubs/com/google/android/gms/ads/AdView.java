// Stand-in for Google's ad library, which is not served here: a plain View that shows no ads
// and only records that an ad was asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest lastRequest;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		lastRequest = adRequest;
	}

	/** The request last handed to loadAd, or null. */
	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
