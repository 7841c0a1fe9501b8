/* Stand-in for the StartApp ad SDK: a banner view that loads once it has a listener, reporting on the main
 * looper as a network answer would, and fails while StartAppSDK.noFill is on. It draws nothing. */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends View {
	public Banner(Context context) {
		super(context);
	}

	public void setBannerListener(final BannerListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				if (StartAppSDK.noFill) {
					listener.onFailedToReceiveAd(Banner.this);
				} else {
					listener.onReceiveAd(Banner.this);
				}
			}
		});
	}

	public void hideBanner() {
		setVisibility(GONE);
	}
}
