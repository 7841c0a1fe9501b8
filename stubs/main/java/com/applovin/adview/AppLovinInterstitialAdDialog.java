/* Stand-in for the AppLovin ad SDK: shows the SDK's ready interstitial, which opens and closes at once. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
	private final AppLovinSdk sdk;
	private AppLovinAdDisplayListener displayListener;

	AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
		this.sdk = sdk;
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
		displayListener = listener;
	}

	public boolean isAdReadyToDisplay() {
		return sdk.getAdService().isReady(AppLovinAdSize.INTERSTITIAL);
	}

	public void show() {
		AppLovinAd ad = sdk.getAdService().take(AppLovinAdSize.INTERSTITIAL);
		if (ad != null && displayListener != null) {
			displayListener.adDisplayed(ad);
			displayListener.adHidden(ad);
		}
	}
}
