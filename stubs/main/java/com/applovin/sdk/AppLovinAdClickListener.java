/* Stand-in for the AppLovin ad SDK: the click listener type that show() takes; the project passes none. */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
