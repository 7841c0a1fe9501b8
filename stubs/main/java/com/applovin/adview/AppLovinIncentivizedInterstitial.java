/* Stand-in for the AppLovin ad SDK: a reward video, played at once to the share of it set in percentWatched. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
	/** How much of each video the viewer watches, 100 being all of it. A test lowers it. */
	public static double percentWatched = 100;

	private final AppLovinSdk sdk;

	private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
		this.sdk = sdk;
	}

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial(AppLovinSdk.getInstance(context));
	}

	public void preload(AppLovinAdLoadListener listener) {
		sdk.getAdService().load(this, listener);
	}

	public boolean isAdReadyToDisplay() {
		return sdk.getAdService().isReady(this);
	}

	/**
	 * rewardListener and clickListener are never called in this stub, unlike AppLovin, which
	 * reports reward validation to the reward listener.
	 */
	public void show(Context context, AppLovinAdRewardListener rewardListener,
			AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener,
			AppLovinAdClickListener clickListener) {
		AppLovinAd ad = sdk.getAdService().take(this);
		if (ad == null) {
			return;
		}
		displayListener.adDisplayed(ad);
		playbackListener.videoPlaybackBegan(ad);
		playbackListener.videoPlaybackEnded(ad, percentWatched, percentWatched >= 100);
		displayListener.adHidden(ad);
	}
}
