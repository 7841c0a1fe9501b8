/* Stand-in for the StartApp ad SDK: told whether a banner arrived. */
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
	void onReceiveAd(View banner);

	void onFailedToReceiveAd(View banner);

	void onClick(View banner);
}
