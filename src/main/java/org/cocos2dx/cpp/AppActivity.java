/*
 * Connects a Cocos2d-x game to Android. Static entry points show AppLovin banner, interstitial and
 * reward ads, with StartApp as the banner fallback. They also pop up exit and reward dialogs and
 * save or share a captured image, and they report back through the native callbacks declared at
 * the top. Most static methods reach the activity through _appActiviy, which is set at the end of
 * onCreate, and move work onto the UI thread with runOnUiThread. checkAPP has to run before the
 * ad, banner and share methods, because it creates the SDK objects, banner views and share dialog
 * they use. Shared state sits in static fields: hight_ad and is_Start_app_Check record which
 * banner is up and how tall it is, and isShareRunning tells onResume that the app is coming back
 * from a share chooser.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.pelvetro.woodpuzzle.woodblockpuzzle.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Display height in pixels, refreshed each time LoadApplovinAds or showStartAppBanner builds a
	 * banner layout.
	 */
	public static int ScreenHeight;

	/**
	 * Native methods: checkAPP passes the package name to initscale, and LoadApplovinAds passes
	 * the created SDK's key to initscale1.
	 */
	public static native void initscale(String s);

	/**
	 * Returns the string that LoadApplovinAds passes as the SDK key to AppLovinSdk.getInstance.
	 */
	public static native String initScaleVal();

	public static native void initscale1(String s);

	/**
	 * Returns the string handed to StartAppSDK.init in LoadStartAppAds.
	 */
	public static native String initStartApp();

	/**
	 * Receives the banner height in pixels after a banner loads or ShowBanner finds one ready;
	 * resetviewscale1 takes no height and runs when a banner fails to load.
	 */
	public static native void resetviewscale(float hight);

	public static native void resetviewscale1();

	/**
	 * volumeOff is called as an interstitial or reward ad appears, and volumeOn when it is hidden.
	 */
	public static native void volumeOn();

	public static native void volumeOff();

	/**
	 * Reward outcome: success only when the video was fully watched; failure when it was cut short
	 * or the confirmation dialog was cancelled.
	 */
	public static native void rewardAdSuccessCallback();

	public static native void rewardAdFailedCallback();

	/**
	 * Sent when a save or share ends: on success, on a failed copy, on cancelling the option
	 * dialog, or on returning from the share chooser.
	 */
	public static native void saveShareCallback();

	private static AppLovinSdk _applovinSDK;
	/**
	 * The live activity, used by the static methods for context, dialogs and the UI thread.
	 */
	static AppActivity _appActiviy;
	/**
	 * Created and preloaded in LoadApplovinAds, then preloaded again after each playback end and
	 * hide, so the next reward is ready.
	 */
	static AppLovinIncentivizedInterstitial _applovinRewardAd;
	private static AlertDialog.Builder alertDialog;
	private static AlertDialog.Builder videoAdConfirmationDialog;
	private static AlertDialog.Builder AdsDisplayDialog;
	/**
	 * AppLovin banner added at the bottom of the content view in LoadApplovinAds; its load
	 * listener decides whether the StartApp fallback is shown.
	 */
	private static AppLovinAdView _applovinBannerAd;
	private static AppLovinInterstitialAdDialog _apploinFullAD;

	public static String _appname;

	private static ProgressDialog progress;
	/**
	 * Set to 1 while a share chooser launched by shareGame is open; onResume cleans up and resets
	 * it to 0.
	 */
	public static int isShareRunning = 0;
	public static boolean isAppLovin_ad_Hide = false;
	/**
	 * True while the StartApp banner is the one on screen; set by both banners' load listeners and
	 * read by BannerUnLoad.
	 */
	public static boolean is_Start_app_Check = false;
	private static AlertDialog.Builder shareOptionDialog;
	/**
	 * Height in pixels of the banner last reported to resetviewscale.
	 */
	public static Float hight_ad;
	private static StartAppAd startAppAd;
	public static Banner startAppBanner;

	/**
	 * Builds the dialogs once so the static methods can show them later; _appActiviy is assigned
	 * last, so no static method may run before onCreate returns.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		_appname = getString(R.string.app_name);

		alertDialog = new AlertDialog.Builder(AppActivity.this);
		alertDialog.setTitle(_appname);
		alertDialog.setMessage("Are you sure you want exit?");
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					 finish();
					 moveTaskToBack(true); 
					 System.exit(0); 
					 Log.d("exit","system");
					}
				});
		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		videoAdConfirmationDialog = new AlertDialog.Builder(AppActivity.this);
		videoAdConfirmationDialog.setTitle(_appname);
		// showRewardAdConfirmationPopup replaces this message before every show.
		videoAdConfirmationDialog.setMessage("Are you sure you want exit?");
		videoAdConfirmationDialog.setPositiveButton("Watch Now",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// A ready ad goes through Show_Reward_Ad, which checks again on the UI
						// thread; otherwise a preload starts and the player sees a connectivity
						// toast, with no reward callback sent to native code.
						if (_applovinRewardAd.isAdReadyToDisplay()) {
							Log.d("_applovinRewardAd", "SHOW");
							AppActivity.Show_Reward_Ad();
						} else {
							_applovinRewardAd
									.preload(new AppLovinAdLoadListener() {
										@Override
										public void adReceived(
												AppLovinAd appLovinAd) {
											Log.d("Applovin",
													"Applovin Reward Ad : adReceived");
										}

										@Override
										public void failedToReceiveAd(
												int errorCode) {
											Log.d("Applovin",
													"Applovin Reward Ad : failedToReceiveAd : "
															+ errorCode);
										}
									});
							Toast.makeText(_appActiviy,
									"Please Check Your Internet Connection !!",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		videoAdConfirmationDialog.setNegativeButton("Cancle",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling is reported to native code as a failed reward.
						rewardAdFailedCallback();
						dialog.cancel();
					}
				});

		AdsDisplayDialog = new AlertDialog.Builder(AppActivity.this);

		AdsDisplayDialog.setTitle("No Ads To Display");
		AdsDisplayDialog.setMessage("Please Try After Sometime");
		AdsDisplayDialog.setNegativeButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		_appActiviy = this;
	}

	/**
	 * Creates the share option builder; cancelling the dialog reports saveShareCallback.
	 * showShareDilog sets the items later.
	 */
	public void createShareDialog() {
		shareOptionDialog = new AlertDialog.Builder(AppActivity.this);
		shareOptionDialog.setTitle("Choose Option");
		shareOptionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				saveShareCallback();
			}
		});
	}

	/**
	 * With storage permission it offers Share (index 0) and Save To Gallery (index 1), without it
	 * only Share. The builder is reused, so setItems replaces the items of an earlier call.
	 */
	public void showShareDilog() {
		if (_appActiviy.isStoragePermissionGranted()) {
			CharSequence options[] = new CharSequence[] { "Share",
					"Save To Gallery" };
			shareOptionDialog.setItems(options,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == 0) {
								shareGame();
							} else if (which == 1) {
								saveImage();
							}
						}
					});
		} else {
			CharSequence options[] = new CharSequence[] { "Share" };
			shareOptionDialog.setItems(options,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == 0) {
								shareGame();
							}
						}
					});
		}
		// show throws BadTokenException when the activity window can no longer host a dialog; the
		// dialog is then skipped.
		try {
			shareOptionDialog.show();
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shares Saved_Image.png from the internal files dir. It is copied to Image.png in external
	 * storage and handed to other apps as a content Uri from FileProvider; the recommendation text
	 * is always attached.
	 */
	public void shareGame() {

		// Set before the chooser opens, so that onResume deletes Image.png and calls
		// saveShareCallback on return.
		isShareRunning = 1;

		File Source = null;
		File tempFile = null;
		if (isStoragePermissionGranted()) {
			Source = new File(_appActiviy.getFilesDir().getAbsolutePath(),
					"Saved_Image.png");
			tempFile = new File(Environment.getExternalStorageDirectory(),
					"Image.png");
			// Removes the file left by an earlier share before copying.
			if (tempFile != null && tempFile.exists()) { // Previous selected
															// file
				tempFile.delete();
			}

			// A failed copy is only logged; the intent falls back to text if no file exists
			// afterwards.
			try {
				copy(Source, tempFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// The shared text is a recommendation plus a store page address built from
		// getPackageName().
		String sAux = "\nLet me recommend you this application\n\n";
		sAux = sAux + "https://play.google.com/store/apps/details?id="
				+ getPackageName() + "\n\n";
		shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);

		if (isStoragePermissionGranted() && tempFile != null
				&& tempFile.exists()) {
			// The authority string must match a FileProvider declared in the manifest, or
			// getUriForFile throws.
			shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider
					.getUriForFile(_appActiviy,
							"com.pelvetro.woodpuzzle.woodblockpuzzle.provider",
							tempFile));
			shareIntent.setType("image/*");
		} else {
			shareIntent.setType("text/plain");
		}
		// createChooser makes the system show the app picker, titled Share Photo, every time.
		_appActiviy.startActivity(Intent.createChooser(shareIntent,
				"Share Photo"));
	}

	/**
	 * Copies Saved_Image.png from internal files into a folder named after the app in external
	 * storage. The copy is named app name, underscore, current milliseconds, .png, so successive
	 * saves do not overwrite each other, and the media scanner is then asked to index it.
	 */
	public void saveImage() {

		Log.d("Save", "Save");
		File Source = new File(_appActiviy.getFilesDir().getAbsolutePath(),
				"Saved_Image.png");
		File myFilePath = new File(Environment.getExternalStorageDirectory(),
				_appname);
		// mkdirs returns false when the folder already exists; the result is ignored, and copy
		// reports any real failure.
		myFilePath.mkdirs();
		File tempFile = new File(myFilePath, _appname + "_"
				+ Calendar.getInstance().getTimeInMillis() + ".png");

		// Native code hears that the save ended either way; a failed copy is neither scanned nor
		// reported to the user as saved.
		try {
			copy(Source, tempFile);
		} catch (IOException e) {
			e.printStackTrace();
			saveShareCallback();
			Toast.makeText(_appActiviy, "Image Not Saved !", Toast.LENGTH_SHORT).show();
			return;
		}
		// Runs before the scan completes.
		saveShareCallback();
		// The success toast waits for the scan to finish and is posted back to the UI thread.
		MediaScannerConnection.scanFile(_appActiviy,
				new String[] { tempFile.getPath() }, new String[] { "image/*" },
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(final String path, final Uri uri) {
						_appActiviy.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(_appActiviy,
										"Image Saved Successfully !",
										Toast.LENGTH_SHORT).show();

							}
						});
					}
				});

	}

	/**
	 * From API level M the write permission is granted at runtime and is checked here; older
	 * versions grant it at install, so they always return true.
	 */
	public boolean isStoragePermissionGranted() {
		boolean is_Permission;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				Log.v("Allow", "Permission is granted");
				is_Permission = true;
			} else {
				Log.v(" Not Allow", "Permission is revoked");
				is_Permission = false;
			}
		} else {
			Log.v("Not Needed", "Permission is granted");
			is_Permission = true;
		}
		return is_Permission;
	}

	/**
	 * Requests write storage with request code 1; the answer arrives in
	 * onRequestPermissionsResult.
	 */
	public void getStoragePermission() {
		ActivityCompat.requestPermissions(AppActivity.this, new String[] {
				Manifest.permission.WRITE_EXTERNAL_STORAGE, }, 1);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The length check guards permissions[0], since an interrupted request can return empty
		// arrays.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Log.v("Done", "Permission: " + permissions[0] + "was "
					+ grantResults[0]);
		}
		// The share dialog opens whatever the request code or answer; showShareDilog rechecks the
		// permission and drops Save To Gallery if it was denied.
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_appActiviy.showShareDilog();
			}
		});
	}

	/**
	 * Same steps as saveImage, but for a file name relative to the internal files dir, run on the
	 * UI thread.
	 */
	public static void Gallaryphoto(final String filepath) {
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("Save", "Save");
				File Source = new File(_appActiviy.getFilesDir()
						.getAbsolutePath(), filepath);
				File myFilePath = new File(
						Environment.getExternalStorageDirectory(), _appname);
				myFilePath.mkdirs();
				File tempFile = new File(myFilePath, _appname + "_"
						+ Calendar.getInstance().getTimeInMillis() + ".png");
				try {
					copy(Source, tempFile);
				} catch (IOException e) {
					e.printStackTrace();
					// saveShareCallback fires on failure too, and the method returns before
					// scanning.
					saveShareCallback();
					Toast.makeText(_appActiviy, "Image Not Saved !",
							Toast.LENGTH_SHORT).show();
					return;
				}
				saveShareCallback();
				MediaScannerConnection.scanFile(_appActiviy,
						new String[] { tempFile.getPath() },
						new String[] { "image/*" },
						new MediaScannerConnection.OnScanCompletedListener() {
							@Override
							public void onScanCompleted(final String path, final Uri uri) {
								_appActiviy.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(_appActiviy,
												"Image Saved Successfully !",
												Toast.LENGTH_SHORT).show();
									}
								});
							}
						});
			}
		});
	}

	/**
	 * "Y" picks the hint wording and any other value the level wording. Both show the same
	 * builder, whose Watch Now and Cancle buttons lead to Show_Reward_Ad or
	 * rewardAdFailedCallback.
	 */
	public static void showRewardAdConfirmationPopup(final String isForHint) {
		Log.d("Confirm ", "Alert");
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isForHint.equals("Y")) {
					videoAdConfirmationDialog
							.setMessage("Watch Video and Get Free Hints");
					videoAdConfirmationDialog.show();
				} else {
					videoAdConfirmationDialog
							.setMessage("Watch Video and Open Level");
					videoAdConfirmationDialog.show();
				}
			}
		});
	}

	/**
	 * On the UI thread it shows the reward ad if ready; otherwise it starts a preload and shows a
	 * connectivity toast, sending no native callback.
	 */
	public static void Show_Reward_Ad() {
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (_applovinRewardAd.isAdReadyToDisplay()) {
					Log.d("_applovinRewardAd", "SHOW");
					_applovinRewardAd.show(_appActiviy,
							null,
							new AppLovinAdVideoPlaybackListener() {
								// Reward Ads
								@Override
								public void videoPlaybackBegan(AppLovinAd ad) {
									Log.d("Applovin",
											"Applovin Reward Ad : videoPlaybackBegan");
								}

								@Override
								public void videoPlaybackEnded(AppLovinAd ad,
										double percentViewed,
										boolean fullyWatched) {
									Log.d("Applovin",
											"Applovin Reward Ad : videoPlaybackEnded");
									// The next reward is preloaded at once; adHidden below starts
									// another preload as well.
									_applovinRewardAd
											.preload(new AppLovinAdLoadListener() {
												@Override
												public void adReceived(
														AppLovinAd appLovinAd) {
													Log.d("Applovin",
															"Applovin Reward Ad : adReceived");
												}

												@Override
												public void failedToReceiveAd(
														int errorCode) {
													Log.d("Applovin",
															"Applovin Reward Ad : failedToReceiveAd : "
																	+ errorCode);
												}
											});
									// Only a fully watched video earns the reward; percentViewed
									// is not consulted.
									if (fullyWatched) {
										rewardAdSuccessCallback();
									} else {
										rewardAdFailedCallback();
									}
								}
							}, new AppLovinAdDisplayListener() {
								@Override
								public void adDisplayed(AppLovinAd ad) {
									volumeOff();
									Log.d("Applovin",
											"Applovin Reward Ad : adHidden");
								}

								@Override
								public void adHidden(AppLovinAd ad) {
									volumeOn();
									Log.d("Applovin",
											"Applovin Reward Ad : adHidden");
									_applovinRewardAd
											.preload(new AppLovinAdLoadListener() {
												@Override
												public void adReceived(
														AppLovinAd appLovinAd) {
													Log.d("Applovin",
															"Applovin Reward Ad : adReceived");
												}

												@Override
												public void failedToReceiveAd(
														int errorCode) {
													Log.d("Applovin",
															"Applovin Reward Ad : failedToReceiveAd : "
																	+ errorCode);
												}
											});
								}
							}, null);
				} else {
					_applovinRewardAd.preload(new AppLovinAdLoadListener() {
						@Override
						public void adReceived(AppLovinAd appLovinAd) {
							Log.d("Applovin", "Applovin Reward Ad : adReceived");
						}

						@Override
						public void failedToReceiveAd(int errorCode) {
							Log.d("Applovin",
									"Applovin Reward Ad : failedToReceiveAd : "
											+ errorCode);
						}
					});
					Toast.makeText(_appActiviy,
							"Please Check Your Internet Connection !!",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	// APPLOVIN SDK Function
	public void LoadFulAd() {
		// Requests the next interstitial from the default AppLovin SDK instance and only logs the
		// result; called after each interstitial is shown, hidden or found not ready.
		AppLovinSdk.getInstance(getApplicationContext()).getAdService()
				.loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
				@Override
				public void adReceived(AppLovinAd appLovinAd) {
					Log.d("Applovin", "Applovin Full Ad : adReceived");
				}

				@Override
				public void failedToReceiveAd(int errorCode) {
					Log.d("Applovin", "Applovin Full Ad : failedToReceiveAd : "
							+ errorCode);
				}
			});
	}

	/**
	 * Asks the banner to fetch a new ad; the outcome arrives in the load listener set in
	 * LoadApplovinAds.
	 */
	public static void BannerLoad() {
		_applovinBannerAd.loadNextAd();
	}

	/**
	 * Resumes the banner and, if an ad is ready, reports its height to native code, using 75 px
	 * when getHeight returns 0, as it does before layout.
	 */
	public static void ShowBanner() {
		_applovinBannerAd.resume();
		if (_applovinBannerAd.getAdViewController().isAdReadyToDisplay()) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					hight_ad = (float) _applovinBannerAd.getHeight();
					if (hight_ad == 0) {
						hight_ad = 75f;
					}
					resetviewscale(hight_ad);
				}
			});
		}
	}

	/**
	 * Pauses the AppLovin banner and hides the StartApp banner only when that one is showing.
	 */
	public static void BannerUnLoad() {
		Log.d("Applovin Ad Hide ", "Applovin Ad Hide ");
		_applovinBannerAd.pause();
		if (is_Start_app_Check) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					startAppBanner.hideBanner();
				}
			});
		}
	}

	public static void showExitPop() {
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					alertDialog.show();
				} catch (WindowManager.BadTokenException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns true only when the interstitial was ready and shown; either way a new ad is
	 * requested so a later call can succeed.
	 */
	public static boolean showApplovinFullAd() {
		boolean isLoad;
		if (_apploinFullAD.isAdReadyToDisplay()) {
			_apploinFullAD.show();
			_appActiviy.LoadFulAd();
			isLoad = true;
		} else {
			_appActiviy.LoadFulAd();
			isLoad = false;
		}
		return isLoad;
	}

	/**
	 * Shows a spinner the user cannot cancel; sharePhoto dismisses it, so that call must follow
	 * this one.
	 */
	public static void showLoadingBar() {
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progress = new ProgressDialog(_appActiviy);
				progress.setMessage("Capturing Photo...");
				progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progress.setIndeterminate(true);
				progress.setCancelable(false);
				progress.setProgress(0);
				progress.show();
			}
		});
	}

	/**
	 * Initialises StartApp with the string from initStartApp, creates the full-screen ad that
	 * showStartAppFullAd uses and loads it in automatic mode, with splash and auto interstitial
	 * switched off.
	 */
	public void LoadStartAppAds() {
		StartAppSDK.init(this, initStartApp(), false);
		startAppAd = new StartAppAd(AppActivity.this.getContext());
		
		startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
		StartAppAd.disableSplash();
		StartAppAd.disableAutoInterstitial();
	}

	/**
	 * Creates the SDK, reports its key through initscale1, then sets up the interstitial, the
	 * reward ad and the bottom banner. The work is posted, so when checkAPP runs off the UI thread
	 * these fields can still be null just after it returns.
	 */
	public void LoadApplovinAds() {
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_applovinSDK = AppLovinSdk.getInstance(initScaleVal(),
						new AppLovinSdkSettings(), _appActiviy);
				initscale1(_applovinSDK.getSdkKey().toString());

				_apploinFullAD = AppLovinInterstitialAd.create(_applovinSDK,
						_appActiviy);
				_appActiviy.LoadFulAd();
				// volumeOff runs while the interstitial shows; on hide volumeOn runs and the next
				// interstitial is requested.
				_apploinFullAD
						.setAdDisplayListener(new AppLovinAdDisplayListener() {
							@Override
							public void adDisplayed(AppLovinAd ad) {
								Log.d("Applovin",
										"Applovin Interstitial Displayed : adReceived");
								volumeOff();
							}

							@Override
							public void adHidden(AppLovinAd ad) {
								_appActiviy.LoadFulAd();
								Log.d("Applovin",
										"Applovin Interstitial Hidden : adReceived");
								volumeOn();
							}
						});

				_applovinRewardAd = AppLovinIncentivizedInterstitial
						.create(_appActiviy);
				_applovinRewardAd.preload(new AppLovinAdLoadListener() {
					@Override
					public void adReceived(AppLovinAd appLovinAd) {
						Log.d("Applovin", "Applovin Reward Ad : adReceived");
					}

					@Override
					public void failedToReceiveAd(int errorCode) {
						Log.d("Applovin",
								"Applovin Reward Ad : failedToReceiveAd : "
										+ errorCode);
					}
				});

				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int width = metrics.widthPixels;
				ScreenHeight = metrics.heightPixels;
				// Banner height follows screen height. Landscape uses 90/720: 1080 gives 135 px.
				// Portrait uses 100/1280: 1920 gives 150 px. Integer division truncates.
				FrameLayout.LayoutParams layOut = new FrameLayout.LayoutParams(
						width,
						_appActiviy.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? (ScreenHeight * 90)
								/ 720 : (ScreenHeight * 100) / 1280);
				layOut.gravity = Gravity.BOTTOM | Gravity.CENTER;
				_applovinBannerAd = new AppLovinAdView(_applovinSDK,
						AppLovinAdSize.BANNER, _appActiviy);
				_appActiviy.addContentView(_applovinBannerAd, layOut);
				// On a loaded ad, the measured height goes to resetviewscale and the StartApp flag
				// is cleared; on failure resetviewscale1 runs and the StartApp banner is tried
				// instead.
				_applovinBannerAd.setAdLoadListener(new AppLovinAdLoadListener() {
					@Override
					public void adReceived(AppLovinAd ad) {

						_appActiviy.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								hight_ad = (float) _applovinBannerAd
										.getMeasuredHeight();
								is_Start_app_Check = false;
								Log.d("ApplovinAdHeight", "=" + hight_ad);
								resetviewscale(hight_ad);
							}
						});
					}

					@Override
					public void failedToReceiveAd(int errorCode) {
						_appActiviy.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								resetviewscale1();
								showStartAppBanner();
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Fallback banner at the bottom of the screen. Its height is 67/720 of the screen height in
	 * landscape (1080 gives 100 px after truncation) and 100/1280 in portrait (1920 gives 150 px).
	 */
	public static void showStartAppBanner() {
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				DisplayMetrics dm = new DisplayMetrics();
				_appActiviy.getWindowManager().getDefaultDisplay()
						.getMetrics(dm);
				int width = dm.widthPixels;
				ScreenHeight = dm.heightPixels;
				FrameLayout.LayoutParams layOut = new FrameLayout.LayoutParams(
						width,
						_appActiviy.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? (ScreenHeight * 67)
								/ 720 : (ScreenHeight * 100) / 1280);
				layOut.gravity = Gravity.BOTTOM | Gravity.CENTER;
				// A banner left by an earlier fallback is removed, so only the newest one shows.
				if (startAppBanner != null) {
					((ViewGroup) startAppBanner.getParent()).removeView(startAppBanner);
				}
				startAppBanner = new Banner(Cocos2dxActivity.getContext());
				
				
				_appActiviy.addContentView(startAppBanner, layOut);
				// Same contract as the AppLovin banner: on success the height goes to
				// resetviewscale and is_Start_app_Check is set; on failure resetviewscale1 runs
				// and the flag is cleared.
				startAppBanner.setBannerListener(new BannerListener() {
					@Override
					public void onReceiveAd(View view) {
						_appActiviy.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								hight_ad = (float) startAppBanner
										.getMeasuredHeight();
								is_Start_app_Check = true;
								Log.d("startAppBanner", "=" + hight_ad);
								resetviewscale(hight_ad);
							}
						});
					}

					@Override
					public void onFailedToReceiveAd(View view) {
						_appActiviy.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								resetviewscale1();
								is_Start_app_Check = false;
								Log.d("StartApp BANNER",
										"StartApp failedToReceiveAd");
							}
						});
					}

					@Override
					public void onClick(View view) {
					}
				});
			}
		});
	}

	/**
	 * Start-up for ads and sharing: passes the package name to initscale, then sets up AppLovin
	 * (posted to the UI thread), StartApp and the share dialog, which the show and share methods
	 * rely on.
	 */
	public static void checkAPP() {
		initscale(_appActiviy.getPackageName());
		_appActiviy.LoadApplovinAds();
		_appActiviy.LoadStartAppAds();
		_appActiviy.createShareDialog();

	}

	/**
	 * Returns true as soon as the ad is ready; showAd is posted to the UI thread and runs after
	 * this returns.
	 */
	public static boolean showStartAppFullAd() {
		boolean is_Show;
		if (startAppAd.isReady()) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					startAppAd.showAd();
				}
			});
			Log.d("StartApp Full", "showStartAppFullAd Load");
			is_Show = true;
		} else {
			Log.d("StartApp Full", "showStartAppFullAd Load Failed");
			is_Show = false;
		}
		return is_Show;
	}

	/**
	 * Closes the spinner from showLoadingBar, then shows the share options, or first asks for
	 * storage permission, in which case onRequestPermissionsResult opens them.
	 */
	public static void sharePhoto(final String filepath) {
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progress.dismiss();
				if (_appActiviy.isStoragePermissionGranted()) {
					_appActiviy.showShareDilog();
				} else {
					_appActiviy.getStoragePermission();
				}
			}
		});
	}

	/**
	 * Copies in 1 KB chunks, overwriting dst. read returns -1 at end of file, which ends the loop.
	 * Exceptions go to the caller; both streams are closed either way.
	 */
	public static void copy(File src, File dst) throws IOException {
		try (InputStream in = new FileInputStream(src);
				OutputStream out = new FileOutputStream(dst)) {
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back from the share chooser, it deletes the temporary Image.png, resets the flag
		// and sends saveShareCallback; any other resume does nothing extra.
		if (isShareRunning == 1) {

			File tempFile = new File(Environment.getExternalStorageDirectory(),
					"Image.png");
			if (tempFile != null && tempFile.exists()) { // Previous selected
															// file
				tempFile.delete();
			}
			isShareRunning = 0;
			saveShareCallback();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
