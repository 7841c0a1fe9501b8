/*
 * Sets up every test as a fresh app start. It puts the shadow's counters, the SDK classes'
 * switches and AppActivity's static fields back to their start values, launches AppActivity
 * through Robolectric, and then calls checkAPP as the game does. Subclasses use controller for
 * later lifecycle steps, idle() to run posted work, and contentView to find views that the code
 * under test added. The qualifiers use xxhdpi, which is three pixels per dp, so 360 x 640 dp gives
 * the 1080 x 1920 px screen.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts each test as the app starts: a new process (static state as fresh), Android launching
 * AppActivity, and the game calling checkAPP. Screens are 1080 x 1920 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class GameTest {
	/**
	 * Kept so that a test can pause and resume the same activity after launch.
	 */
	protected ActivityController<AppActivity> controller;
	protected AppActivity activity;

	@Before
	public void launchAndCheckApp() {
		// These statics outlive a single test, so each one is reset here before launch. Otherwise
		// a noFill flag or a startAppBanner left by one test would leak into the next.
		ShadowAppActivity.reset();
		AppLovinSdk.noFill = false;
		AppLovinIncentivizedInterstitial.percentWatched = 100;
		StartAppSDK.noFill = false;
		StartAppSDK.appId = null;
		StartAppAd.splashEnabled = true;
		StartAppAd.autoInterstitialEnabled = true;
		AppActivity._appActiviy = null;
		AppActivity._appname = null;
		AppActivity.isShareRunning = 0;
		AppActivity.is_Start_app_Check = false;
		AppActivity.startAppBanner = null;
		// setup() takes the activity through create, start and resume, so the activity's own
		// start-up has finished before checkAPP runs.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		AppActivity.checkAPP();
	}

	/** Runs what is due on the main looper: layout, posted work, dialog clicks. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last view of the given type added to the activity's content. */
	protected <T extends View> T contentView(Class<T> type) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		T found = null;
		// The loop keeps overwriting found, so the last matching child wins; if no child matches,
		// null is returned.
		for (int i = 0; i < content.getChildCount(); i++) {
			if (type.isInstance(content.getChildAt(i))) {
				found = type.cast(content.getChildAt(i));
			}
		}
		return found;
	}
}
