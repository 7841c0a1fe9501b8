/*
 * Playback listener that turns the end of a reward video into a native callback:
 * rewardAdSuccessCallback when the SDK reports the video fully watched, rewardAdFailedCallback
 * otherwise, whatever percentViewed is. Playback start is only logged, and the Runnable argument
 * is only stored.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

class RewardVideoListener  implements AppLovinAdVideoPlaybackListener{

    final Runnable outer;


    RewardVideoListener(Runnable showRewardRunnable)
    {
        outer = showRewardRunnable;
    }
	@Override
	public void videoPlaybackBegan(AppLovinAd ad) {
	    Log.d("Applovin", "Applovin Reward Ad : videoPlaybackBegan");
	}

	@Override
	public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        Log.d("Applovin", "Applovin Reward Ad : videoPlaybackEnded");

        if (fullyWatched)
        {
            AppActivity.rewardAdSuccessCallback();
        } else
        {
        	AppActivity.rewardAdFailedCallback();
        }
	}

}
