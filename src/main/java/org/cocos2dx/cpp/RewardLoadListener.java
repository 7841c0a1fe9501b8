/*
 * Load listener for reward ad preloads that only logs: a received ad under the Applovin tag, a
 * failure with the SDK's error code. The RewardDisplayListener passed in is stored but not read by
 * these methods.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class RewardLoadListener  implements AppLovinAdLoadListener{

    final RewardDisplayListener outer;

    RewardLoadListener(RewardDisplayListener rewarddisplaylistener)
    {
        outer = rewarddisplaylistener;
    }

	@Override
	public void adReceived(AppLovinAd ad) {
	    Log.d("Applovin", "Applovin Reward Ad : adReceived");
	}

	@Override
	public void failedToReceiveAd(int errorCode) {
		Log.d("Applovin", "Applovin Reward Ad : failedToReceiveAd : "+errorCode);
	}

}
