/* Stand-in for the AppLovin ad SDK: the reward listener type that show() takes; the project passes none. */
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
