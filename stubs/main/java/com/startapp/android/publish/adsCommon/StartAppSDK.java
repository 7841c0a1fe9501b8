/* Stand-in for the StartApp ad SDK: keeps the app id that init gets. */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
	/** When on, the stand-in has no ads: loads fail. A test sets it. */
	public static boolean noFill;
	/** The app id given to init, or null before it. */
	public static String appId;

	public static void init(Activity activity, String appId, boolean returnAds) {
		// Ignores returnAds; StartApp turns return ads off when it is false.
		StartAppSDK.appId = appId;
	}
}
