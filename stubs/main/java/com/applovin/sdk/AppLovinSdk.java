/* Stand-in for the AppLovin ad SDK: the SDK made with the app's key, kept for getInstance(context). */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	/** When on, no ad is served: every load fails with AppLovinAdService.NO_FILL. A test sets it. */
	public static boolean noFill;

	private static AppLovinSdk instance;

	private final String sdkKey;
	private final AppLovinAdService adService = new AppLovinAdService();

	private AppLovinSdk(String sdkKey) {
		this.sdkKey = sdkKey;
	}

	public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
		instance = new AppLovinSdk(sdkKey);
		return instance;
	}

	/**
	 * Gives null before the three-argument call here, whereas AppLovin reads the key from the app
	 * manifest.
	 */
	public static AppLovinSdk getInstance(Context context) {
		return instance;
	}

	public String getSdkKey() {
		return sdkKey;
	}

	public AppLovinAdService getAdService() {
		return adService;
	}
}
