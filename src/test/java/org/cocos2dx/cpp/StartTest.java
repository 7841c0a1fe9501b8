/*
 * Checks what launch and checkAPP leave behind. That covers the static fields AppActivity fills
 * from the activity, the values passed to and from the native methods the shadow answers, the
 * AppLovin and StartApp set-up, and the banner's layout in portrait and landscape. The banner's
 * size is read from the layout parameters of the last AppLovinAdView in the content view, so no
 * layout pass is needed.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.pelvetro.woodpuzzle.woodblockpuzzle.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launch and start-up; the README's start command runs this class. */
public class StartTest extends GameTest {
	@Test
	public void launchReadsAppNameAndResumes() {
		assertEquals(activity.getString(R.string.app_name), AppActivity._appname);
		assertSame(activity, AppActivity._appActiviy);
		// Cocos2dxActivity sets its context only in its own onCreate, so this holds only if the
		// activity's onCreate calls through to it.
		assertSame(activity, Cocos2dxActivity.getContext());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void checkAppSetsUpAdsAndShareDialog() {
		// The package name goes to initscale. The key that initScaleVal returns must come back
		// through the SDK to initscale1 unchanged.
		assertEquals(activity.getPackageName(), ShadowAppActivity.packageName);
		assertEquals(ShadowAppActivity.SDK_KEY, ShadowAppActivity.sdkKey);
		// checkAPP preloads a reward ad, so one is ready without any action from the test.
		assertTrue(AppActivity._applovinRewardAd.isAdReadyToDisplay());
		assertBanner(1080, 150);

		// StartApp is started with the id from initStartApp, and both its splash and its automatic
		// interstitials are turned off.
		assertEquals(ShadowAppActivity.STARTAPP_ID, StartAppSDK.appId);
		assertFalse(StartAppAd.splashEnabled);
		assertFalse(StartAppAd.autoInterstitialEnabled);

		activity.showShareDilog();
		assertEquals("Choose Option", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	/**
	 * "+land" adds landscape to the class's qualifiers, so the screen becomes 1920 px wide and
	 * 1080 px tall.
	 */
	@Test
	@Config(qualifiers = "+land")
	public void landscapeBannerTakes90Of720() {
		assertBanner(1920, 135);
	}

	/** The banner spans the width at the bottom; 1920 px tall gives 150 px, 1080 in landscape 135. */
	private void assertBanner(int width, int height) {
		// The cast holds because the content view is a FrameLayout. The expected width is the full
		// screen width in pixels.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView(AppLovinAdView.class)
				.getLayoutParams();
		assertEquals(height, params.height);
		assertEquals(width, params.width);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
	}
}
