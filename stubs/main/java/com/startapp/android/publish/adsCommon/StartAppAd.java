/* Stand-in for the StartApp ad SDK: a full-screen ad that loads at once unless StartAppSDK.noFill is on,
 * and is used up when shown. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
	public enum AdMode {
		AUTOMATIC
	}

	public static boolean splashEnabled = true;
	public static boolean autoInterstitialEnabled = true;

	private boolean ready;

	public StartAppAd(Context context) {
	}

	/**
	 * StartApp itself fetches the ad over the network, so there readiness comes later.
	 */
	public void loadAd(AdMode mode) {
		ready = ready || !StartAppSDK.noFill;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean showAd() {
		boolean shown = ready;
		ready = false;
		return shown;
	}

	public static void disableSplash() {
		splashEnabled = false;
	}

	public static void disableAutoInterstitial() {
		autoInterstitialEnabled = false;
	}
}
