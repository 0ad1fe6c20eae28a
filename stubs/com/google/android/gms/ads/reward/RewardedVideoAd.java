// Stand-in for the Google Mobile Ads SDK rewarded video: a load is answered at once; show is
// counted and plays the video through the listener (opened, started, completed, rewarded, closed).
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	/** Rewarded videos shown so far (read by tests). */
	public static int shownCount;
	/** The reward each video gives, as an ad unit would be set up. */
	public static String rewardType = "coins";
	public static int rewardAmount = 1;

	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		loaded = true;
		if (listener != null) listener.onRewardedVideoAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		shownCount++;
		if (listener == null) return;
		listener.onRewardedVideoAdOpened();
		listener.onRewardedVideoStarted();
		listener.onRewardedVideoCompleted();
		listener.onRewarded(new RewardItem(rewardType, rewardAmount));
		listener.onRewardedVideoAdClosed();
	}

	public void resume(Context context) {
	}

	public void pause(Context context) {
	}

	public void destroy(Context context) {
	}
}
