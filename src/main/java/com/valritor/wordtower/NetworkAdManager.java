/*
 * Wraps the Google Mobile Ads interstitial and rewarded-video APIs for the game. The constructor
 * registers the object as an activity delegate, so pause, resume and destroy reach the
 * rewarded-video instance. Load and show requests do nothing until initInterstitials or
 * initRewardedVideos has created the matching ad object; once it exists, they are posted to the UI
 * thread through the game view. Ad listeners set the loaded flags read by the two readiness
 * checks, and rewards and closes are passed on to the RewardedAdCallback given at setup.
 */
package com.valritor.wordtower;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class NetworkAdManager extends ActivityDelegate implements RewardedVideoAdListener
{
	private InterstitialAd interstitial;
	/**
	 * isInterstitialLoaded becomes true on the first load and is never cleared. isOldInterstitial
	 * marks that the loaded ad has been shown, so each show needs a fresh onAdLoaded before the
	 * interstitial counts as ready again.
	 */
	private boolean isInterstitialLoaded;
	private boolean isOldInterstitial;
	
	RewardedVideoAd rewardedVideo;
	RewardedAdCallback rewardCallback;
	boolean isOldRewardedVideo;
	boolean isRewardedVideoLoaded;

	NetworkAdManager()
	{
		BBAndroidGame.AndroidGame().AddActivityDelegate(this);
	}
	
	void init(String appId)
	{
		MobileAds.initialize(BBAndroidGame.AndroidGame().GetActivity(), appId);
	}
	
	void initInterstitials(String adUnitId)
	{
		interstitial = new InterstitialAd(BBAndroidGame.AndroidGame().GetActivity());
		interstitial.setAdUnitId(adUnitId);
		interstitial.setAdListener(new AdListener () { 
			@Override
			public void onAdLoaded(){
				super.onAdLoaded();
				isOldInterstitial = false;
				isInterstitialLoaded = true;
			} });
	}
	
	void loadInterstitial()
	{
		if (interstitial != null)
		{
			BBAndroidGame.AndroidGame().GetGameView().post(new Runnable() { public void run() {
				interstitial.loadAd(new AdRequest.Builder().build());
			} });
		}
	}
	
	boolean isInterstitialReady()
	{
		// Example: after a load and then a show, loaded=true and old=true, so this returns false
		// until the next onAdLoaded clears old.
		return !isOldInterstitial && isInterstitialLoaded;
	}
	
	void showInterstitial()
	{
		if (interstitial != null)
		{
			BBAndroidGame.AndroidGame().GetGameView().post(new Runnable() { public void run() {
				// isLoaded is checked on the UI thread when the runnable runs, so a show requested
				// before loading finishes is dropped and not retried.
				if (interstitial.isLoaded())
				{
					interstitial.show();
					isOldInterstitial = true;
				}
			} });
		}
	}
	
	void initRewardedVideos(RewardedAdCallback callback)
	{
		rewardCallback = callback;
		
		// The instance is created inside the posted runnable, so rewardedVideo stays null until
		// the UI thread runs it. A loadRewardedVideo made before that point does nothing.
		BBAndroidGame.AndroidGame().GetGameView().post(new Runnable() { public void run() {
			rewardedVideo = MobileAds.getRewardedVideoAdInstance(BBAndroidGame.AndroidGame().GetActivity());
			rewardedVideo.setRewardedVideoAdListener(NetworkAdManager.this);
		} });
	}
	
	/**
	 * adUnitId is final so the posted runnable can capture it.
	 */
	void loadRewardedVideo(final String adUnitId)
	{
		if (rewardedVideo != null)
		{
			BBAndroidGame.AndroidGame().GetGameView().post(new Runnable() { public void run() {
				rewardedVideo.loadAd(adUnitId, new AdRequest.Builder().build());
			} });
		}
	}
	
	boolean isRewardedVideoReady()
	{
		return !isOldRewardedVideo && isRewardedVideoLoaded;
	}
	
	void showRewardedVideo()
	{
		if (rewardedVideo != null)
		{
			BBAndroidGame.AndroidGame().GetGameView().post(new Runnable() { public void run() {
				if (rewardedVideo.isLoaded())
				{
					rewardedVideo.show();
					isOldRewardedVideo = true;
				}
			} });
		}
	}

	@Override
	public void onResume()
	{
		if (rewardedVideo != null)
		{
			rewardedVideo.resume(BBAndroidGame.AndroidGame().GetActivity());
		}
	}

	@Override
	public void onPause()
	{
		if (rewardedVideo != null)
		{
			rewardedVideo.pause(BBAndroidGame.AndroidGame().GetActivity());
		}
	}

	@Override
	public void onDestroy()
	{
		if (rewardedVideo != null)
		{
			rewardedVideo.destroy(BBAndroidGame.AndroidGame().GetActivity());
		}
	}
	
	@Override
	public void onRewarded(RewardItem reward)
	{
		if (rewardCallback != null)
		{
			rewardCallback.onRewarded(reward.getType(), reward.getAmount());
		}
	}

	@Override
	public void onRewardedVideoAdLeftApplication()
	{
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode)
	{
	}

	@Override
	public void onRewardedVideoAdLoaded()
	{		
		isOldRewardedVideo = false;
		isRewardedVideoLoaded = true;
	}

	@Override
	public void onRewardedVideoAdOpened()
	{
	}

	@Override
	public void onRewardedVideoStarted()
	{
	}

	@Override
	public void onRewardedVideoAdClosed()
	{
		if (rewardCallback != null)
		{
			rewardCallback.onClosed();
		}
	}

	@Override
	public void onRewardedVideoCompleted()
	{
	}
}
