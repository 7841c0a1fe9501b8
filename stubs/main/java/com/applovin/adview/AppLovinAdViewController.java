/* Stand-in for the AppLovin ad SDK: tells whether a banner view has an ad to show. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdService;

public class AppLovinAdViewController {
	private final AppLovinAdService adService;
	private final Object slot;

	AppLovinAdViewController(AppLovinAdService adService, Object slot) {
		this.adService = adService;
		this.slot = slot;
	}

	public boolean isAdReadyToDisplay() {
		return adService.isReady(slot);
	}
}
