/* Stand-in for the AppLovin ad SDK: serves a new ad at once to each load, or none while AppLovinSdk.noFill is on,
 * and keeps the last one served for each slot (an ad size, or a reward ad) until it is shown. */
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinAdService {
	/** The error code of a load that found no ad. */
	public static final int NO_FILL = 204;

	private final Map<Object, AppLovinAd> readyAds = new HashMap<>();

	public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
		load(size, listener);
	}

	public void load(Object slot, AppLovinAdLoadListener listener) {
		if (AppLovinSdk.noFill) {
			listener.failedToReceiveAd(NO_FILL);
			return;
		}
		AppLovinAd ad = new AppLovinAd();
		readyAds.put(slot, ad);
		listener.adReceived(ad);
	}

	public boolean isReady(Object slot) {
		return readyAds.containsKey(slot);
	}

	/** The slot's ready ad, used up, or null. */
	public AppLovinAd take(Object slot) {
		return readyAds.remove(slot);
	}
}
