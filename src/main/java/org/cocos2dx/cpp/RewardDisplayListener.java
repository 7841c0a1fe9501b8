/*
 * AppLovin display listener for reward ads. It calls the native volumeOff when the ad appears,
 * then volumeOn when it is hidden, and preloads the next ad through AppActivity._applovinRewardAd,
 * which must already exist. The load result goes to a RewardLoadListener.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class RewardDisplayListener  implements AppLovinAdDisplayListener{

    final Runnable outer;

    RewardDisplayListener(Runnable showRewardRunnable)
    {
        outer = showRewardRunnable;
    }

	@Override
	public void adDisplayed(AppLovinAd ad) {
		AppActivity.volumeOff();
	    Log.d("Applovin", "Applovin Reward Ad : adHidden");		
	}

	@Override
	public void adHidden(AppLovinAd ad) {
	    AppActivity.volumeOn();
	    Log.d("Applovin", "Applovin Reward Ad : adHidden");
	    AppActivity._applovinRewardAd.preload(new RewardLoadListener(this));
	}
	
}
