/* Stand-in for the AppLovin ad SDK: one served ad. */
package com.applovin.sdk;

public class AppLovinAd {
}
