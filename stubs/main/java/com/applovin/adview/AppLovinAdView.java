/* Stand-in for the AppLovin ad SDK: a banner view that loads on request and, unless paused, loads a fresh
 * banner every REFRESH_MILLIS. It draws nothing. */
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Each loadNextAd call, whether from a caller or from the posted refresh runnable, asks the ad
 * service for this size and reposts the timer unless paused.
 */
public class AppLovinAdView extends View {
	public static final long REFRESH_MILLIS = 30000;

	private final AppLovinSdk sdk;
	private final AppLovinAdSize size;
	private final Runnable refresh = new Runnable() {
		@Override
		public void run() {
			loadNextAd();
		}
	};
	private AppLovinAdLoadListener listener;
	private boolean paused;

	public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
		super(context);
		this.sdk = sdk;
		this.size = size;
	}

	public void setAdLoadListener(AppLovinAdLoadListener listener) {
		this.listener = listener;
	}

	public void loadNextAd() {
		sdk.getAdService().loadNextAd(size, listener);
		scheduleRefresh();
	}

	public void resume() {
		paused = false;
		scheduleRefresh();
	}

	public void pause() {
		paused = true;
		removeCallbacks(refresh);
	}

	private void scheduleRefresh() {
		removeCallbacks(refresh);
		if (!paused) {
			postDelayed(refresh, REFRESH_MILLIS);
		}
	}

	public AppLovinAdViewController getAdViewController() {
		return new AppLovinAdViewController(sdk.getAdService(), size);
	}
}
