/* Stand-in for the AppLovin ad SDK: settings, of which the project sets none. */
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
