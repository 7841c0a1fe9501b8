/*
 * Stand-in for the game's native library: a Robolectric shadow that answers AppActivity's native
 * methods and keeps what the game would keep. Its keys are placeholders, never real ones.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
	public static final String SDK_KEY = "placeholder-applovin-key";
	public static final String STARTAPP_ID = "placeholder-startapp-id";

	public static String packageName;
	/** The key the AppLovin SDK reported back. */
	public static String sdkKey;
	public static boolean audioOff;
	/** How many times audio was switched off. */
	public static int mutes;
	/** The banner height the game view leaves room for; null for the full screen. */
	public static Float bannerHeight;
	public static int rewardsGranted;
	public static int rewardsRefused;
	public static int saveShareCallbacks;

	/** As a new game process starts. */
	public static void reset() {
		packageName = null;
		sdkKey = null;
		audioOff = false;
		mutes = 0;
		bannerHeight = null;
		rewardsGranted = 0;
		rewardsRefused = 0;
		saveShareCallbacks = 0;
	}

	@Implementation
	protected static void initscale(String s) {
		packageName = s;
	}

	@Implementation
	protected static String initScaleVal() {
		return SDK_KEY;
	}

	@Implementation
	protected static void initscale1(String s) {
		sdkKey = s;
	}

	@Implementation
	protected static String initStartApp() {
		return STARTAPP_ID;
	}

	@Implementation
	protected static void resetviewscale(float hight) {
		bannerHeight = hight;
	}

	@Implementation
	protected static void resetviewscale1() {
		bannerHeight = null;
	}

	@Implementation
	protected static void volumeOn() {
		audioOff = false;
	}

	@Implementation
	protected static void volumeOff() {
		audioOff = true;
		mutes++;
	}

	@Implementation
	protected static void rewardAdSuccessCallback() {
		rewardsGranted++;
	}

	@Implementation
	protected static void rewardAdFailedCallback() {
		rewardsRefused++;
	}

	@Implementation
	protected static void saveShareCallback() {
		saveShareCallbacks++;
	}
}
