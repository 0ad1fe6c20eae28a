// Stand-in for the Google Mobile Ads SDK interstitial: a load is answered at once, show is counted.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	/** Interstitials shown so far (read by tests). */
	public static int shownCount;

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null) listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		shownCount++;
	}
}
