package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's ad SDK (not served here): no ad ever loads, so nothing shows.
 */
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
