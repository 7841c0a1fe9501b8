/*
 * Drives the ad entry points that AppActivity exposes to the game and checks the results through
 * ShadowAppActivity's counters and the SDK classes' static switches. Every test starts from
 * GameTest's launch, where checkAPP has already added the AppLovin banner and preloaded the ads.
 * Each test then sets AppLovinSdk.noFill, StartAppSDK.noFill or percentWatched to choose between a
 * served ad and a failed load. Banner callbacks, dialog clicks and refreshes all run as posted
 * work, so every step that depends on them is followed by idle() or waitForRefresh() before its
 * assertions.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Banners, interstitials and rewarded video as the game calls them. */
public class AdsTest extends GameTest {
	@Test
	public void bannerRescalesGameViewAndPausesAndResumes() {
		// Lets the first layout pass run, so the banner has a measured height for BannerLoad to
		// report.
		idle();
		AppLovinAdView banner = contentView(AppLovinAdView.class);
		// Loading passes the banner's measured height to resetviewscale, so the game view leaves
		// exactly that much room.
		AppActivity.BannerLoad();
		float height = ShadowAppActivity.bannerHeight;
		assertTrue(height > 0);
		assertEquals(banner.getMeasuredHeight(), height, 0);

		AppActivity.BannerUnLoad();
		// With both networks set to no fill, any load that ran would fail. The height is still the
		// same after a full refresh interval, which shows that the unloaded banner did not
		// refresh.
		AppLovinSdk.noFill = true;
		StartAppSDK.noFill = true;
		waitForRefresh();
		assertEquals(height, ShadowAppActivity.bannerHeight, 0);

		// Clearing the recorded height lets the next assertion show that ShowBanner reports the
		// height again at once, before any new load.
		ShadowAppActivity.bannerHeight = null;
		AppActivity.ShowBanner();
		assertEquals(height, ShadowAppActivity.bannerHeight, 0);
		// Once the banner is shown again, its refresh is due after REFRESH_MILLIS. That load fails
		// under no fill, and the recorded height goes back to null, the full-screen value.
		waitForRefresh();
		assertNull(ShadowAppActivity.bannerHeight);
	}

	@Test
	public void showBannerBeforeLayoutLeaves75() {
		// No idle() runs first, so no layout pass has measured the banner yet; the test pins the
		// height reported in that case to 75.
		AppActivity.BannerLoad();
		AppActivity.ShowBanner();
		assertEquals(75f, ShadowAppActivity.bannerHeight, 0);
	}

	@Test
	public void failedBannerFallsBackToStartApp() {
		idle();
		AppLovinSdk.noFill = true;
		AppActivity.BannerLoad();
		// The failed AppLovin load leaves no banner height until the fallback answers.
		assertNull(ShadowAppActivity.bannerHeight);
		// The StartApp banner answers through a posted runnable and needs a layout pass to get its
		// measured height, so both wait for this idle().
		idle();
		View startApp = AppActivity.startAppBanner;
		assertEquals(startApp, contentView(View.class));
		assertTrue(AppActivity.is_Start_app_Check);
		assertEquals(startApp.getMeasuredHeight(), ShadowAppActivity.bannerHeight, 0);
		assertTrue(ShadowAppActivity.bannerHeight > 0);
		// Unloading hides the StartApp banner through hideBanner, which sets it to GONE.
		AppActivity.BannerUnLoad();
		assertEquals(View.GONE, startApp.getVisibility());

		// With StartApp also failing, the load ends with no banner height and clears
		// is_Start_app_Check. The test then expects BannerUnLoad to leave startAppBanner VISIBLE.
		StartAppSDK.noFill = true;
		AppActivity.BannerLoad();
		idle();
		assertNull(ShadowAppActivity.bannerHeight);
		assertFalse(AppActivity.is_Start_app_Check);
		AppActivity.BannerUnLoad();
		assertEquals(View.VISIBLE, AppActivity.startAppBanner.getVisibility());
	}

	@Test
	public void repeatedBannerFailuresLeaveOneStartAppBannerToHide() {
		idle();
		// Each failed AppLovin load below brings in the StartApp fallback again.
		AppLovinSdk.noFill = true;
		AppActivity.BannerLoad();
		idle();
		AppActivity.BannerLoad();
		idle();
		AppActivity.BannerUnLoad();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Every Banner child is checked, not only the one startAppBanner holds, so a banner left
		// visible from the first load fails the test.
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof Banner) {
				assertEquals(View.GONE, content.getChildAt(i).getVisibility());
			}
		}
	}

	@Test
	public void interstitialsShowWhenReadyWithAudioOff() {
		// This shows the interstitial that checkAPP preloaded. AppLovinInterstitialAdDialog opens
		// and closes it inside show(), so audio is muted once and is already back on when the call
		// returns.
		assertTrue(AppActivity.showApplovinFullAd());
		assertEquals(1, ShadowAppActivity.mutes);
		assertFalse(ShadowAppActivity.audioOff);
		// The second show still succeeds, because an interstitial was loaded again after the first
		// show while fill was on. The reload after the second show fails under no fill, so the
		// third call finds no ad and mutes stays at 2.
		AppLovinSdk.noFill = true;
		assertTrue(AppActivity.showApplovinFullAd());
		assertFalse(AppActivity.showApplovinFullAd());
		assertEquals(2, ShadowAppActivity.mutes);

		// The StartApp full ad is ready from start-up and is used up once shown. After idle(), the
		// next call is expected to report that nothing was shown.
		assertTrue(AppActivity.showStartAppFullAd());
		idle();
		assertFalse(AppActivity.showStartAppFullAd());
	}

	@Test
	public void watchedRewardVideoGivesOneReward() {
		// The "Y" popup is about hints. Its positive button plays the reward video, which is
		// watched to 100 percent, so exactly one reward is granted.
		click(popup("Y", "Watch Video and Get Free Hints"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, ShadowAppActivity.rewardsGranted);
		assertEquals(0, ShadowAppActivity.rewardsRefused);
		assertEquals(1, ShadowAppActivity.mutes);
		assertFalse(ShadowAppActivity.audioOff);
		// Showing took the video out of its ready slot, so a ready ad here means a new reward ad
		// was preloaded after the show.
		assertTrue(AppActivity._applovinRewardAd.isAdReadyToDisplay());
	}

	@Test
	public void rewardVideoCutShortOrCancelledRefuses() {
		// At 40 percent, videoPlaybackEnded reports the video as not fully watched, and the game
		// counts that as a refusal.
		AppLovinIncentivizedInterstitial.percentWatched = 40;
		AppActivity.Show_Reward_Ad();
		assertEquals(1, ShadowAppActivity.rewardsRefused);

		// The "N" popup is about opening a level. Its negative button refuses without playing any
		// video, which leaves two refusals and no grant.
		click(popup("N", "Watch Video and Open Level"), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, ShadowAppActivity.rewardsRefused);
		assertEquals(0, ShadowAppActivity.rewardsGranted);
	}

	@Test
	public void noRewardAdReadyPreloadsAndWarns() {
		// This show uses up the reward ad preloaded at start-up and grants its reward. The reload
		// after it fails under no fill, so no ad is left ready.
		AppLovinSdk.noFill = true;
		AppActivity.Show_Reward_Ad();
		assertFalse(AppActivity._applovinRewardAd.isAdReadyToDisplay());
		AppLovinSdk.noFill = false;
		// With fill back on, the popup finds no ad ready, so it shows the internet toast and
		// preloads instead of playing. The grant count stays at the single reward from the first
		// show, and an ad is ready afterwards.
		click(popup("Y", "Watch Video and Get Free Hints"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Please Check Your Internet Connection !!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowAppActivity.rewardsGranted);
		assertEquals(0, ShadowAppActivity.rewardsRefused);
		assertTrue(AppActivity._applovinRewardAd.isAdReadyToDisplay());
	}

	/** The reward confirmation popup the game opens, with the message it must show. */
	private static AlertDialog popup(String isForHint, String message) {
		// Opens the popup with the given flag, and fails the test at once if the message does not
		// match, before any button is pressed.
		AppActivity.showRewardAdConfirmationPopup(isForHint);
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(popup).getMessage());
		return popup;
	}

	private static void click(AlertDialog dialog, int button) {
		// Dialog button listeners run through a handler message on the main looper, so the idle()
		// that follows is what lets the click take effect.
		dialog.getButton(button).performClick();
		idle();
	}

	private static void waitForRefresh() {
		// Advances the main looper's clock by 30000 ms, the banner's refresh delay, which runs any
		// refresh that an unpaused AppLovinAdView has posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLovinAdView.REFRESH_MILLIS));
	}
}
