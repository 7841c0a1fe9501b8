/*
 * Checks the exit prompt and the screenshot flow that the game starts with showLoadingBar and
 * sharePhoto. A capture is written into the app's files folder, and sharePhoto closes the spinner
 * and opens an options dialog whose items depend on storage permission. Choosing Share starts a
 * chooser wrapped around an ACTION_SEND. Choosing Save To Gallery copies the capture under
 * external storage and hands the copy to the media scanner. Results are read back from
 * Robolectric's records of dialogs, started activities and scanned files, and from the
 * saveShareCallbacks counter.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The exit prompt, sharing a screenshot and saving it to the gallery. */
public class ShareTest extends GameTest {
	/**
	 * Fixed bytes written as every capture; each copy the code makes must match them byte for
	 * byte.
	 */
	private static final byte[] IMAGE = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };

	@Test
	public void exitPromptAsksAndNoCloses() {
		AppActivity.showExitPop();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The title must be the app name that start-up read into _appname.
		assertEquals(AppActivity._appname, shadowOf(prompt).getTitle());
		assertEquals("Are you sure you want exit?", shadowOf(prompt).getMessage());
		// The click listener runs through a handler message, so idle() must run before checking
		// that the prompt has closed.
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(prompt.isShowing());
	}

	@Test
	public void shareWithPermissionSendsImageAndCleansUpOnReturn() throws IOException {
		// Permission is granted before sharing, so the options list offers saving as well as
		// sharing.
		grantStorage();
		AlertDialog options = captureAndShare();
		assertArrayEquals(new CharSequence[] { "Share", "Save To Gallery" }, shadowOf(options).getItems());
		// Item 0 is Share. It copies the capture to Image.png at the top of external storage and
		// starts the chooser.
		shadowOf(options).clickOnItem(0);

		File copy = new File(Environment.getExternalStorageDirectory(), "Image.png");
		assertArrayEquals(IMAGE, Files.readAllBytes(copy.toPath()));
		Intent send = sentIntent();
		assertEquals("image/*", send.getType());
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The image is sent as a content URI under the app's file provider authority, not as a
		// file path.
		assertEquals("content", image.getScheme());
		assertEquals("com.pelvetro.woodpuzzle.woodblockpuzzle.provider", image.getAuthority());

		// Pausing and resuming stand for the user coming back from the chooser: the copy must then
		// be deleted, and the game told once through saveShareCallback.
		controller.pause().resume();
		assertFalse(copy.exists());
		assertEquals(1, ShadowAppActivity.saveShareCallbacks);

		// Cancelling the options dialog, rather than picking an item, also reports back, which
		// brings the count to two.
		activity.showShareDilog();
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertEquals(2, ShadowAppActivity.saveShareCallbacks);
	}

	@Test
	public void shareWithoutPermissionRequestsItAndSendsTextOnly() throws IOException {
		// Without a grant, sharing first requests write access to external storage.
		captureAndShare();
		assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		// Request code 1 and a denial are passed back as Android would after the user refuses.
		// Only then does the options dialog open, and it offers Share alone.
		activity.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_DENIED });
		AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new CharSequence[] { "Share" }, shadowOf(options).getItems());
		shadowOf(options).clickOnItem(0);

		// Without storage access the share carries text only, so no image stream is attached.
		Intent send = sentIntent();
		assertEquals("text/plain", send.getType());
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveToGalleryCopiesAndScans() throws IOException {
		grantStorage();
		// Item 1 is Save To Gallery. The direct Gallaryphoto call after it saves a second capture,
		// which gives two callbacks and two scanned files.
		shadowOf(captureAndShare()).clickOnItem(1);
		writeCapture("Level_Photo.png");
		AppActivity.Gallaryphoto("Level_Photo.png");

		assertEquals(2, ShadowAppActivity.saveShareCallbacks);
		File folder = new File(Environment.getExternalStorageDirectory(), AppActivity._appname);
		assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
		for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
			File saved = new File(path);
			assertEquals(folder, saved.getParentFile());
			// Each file is named after the app, followed by an underscore and digits, inside a
			// folder of the same name at the top of external storage.
			assertTrue(saved.getName().matches(AppActivity._appname + "_\\d+\\.png"));
			assertArrayEquals(IMAGE, Files.readAllBytes(saved.toPath()));
		}
		assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/*"));
	}

	/** The game shows the spinner, writes its capture and calls sharePhoto; the spinner closes. */
	private AlertDialog captureAndShare() throws IOException {
		AppActivity.showLoadingBar();
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner instanceof ProgressDialog && spinner.isShowing());
		AppActivity.sharePhoto(writeCapture("Saved_Image.png").getPath());
		assertFalse(spinner.isShowing());
		// The latest alert dialog is the options dialog only when storage was already granted.
		// Without a grant, the caller must read the dialog again after the permission result.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private File writeCapture(String name) throws IOException {
		// Writes into the app's internal files folder and returns the file; its path is what
		// sharePhoto is given.
		return Files.write(new File(activity.getFilesDir(), name).toPath(), IMAGE).toFile();
	}

	private void grantStorage() {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** The ACTION_SEND inside the "Share Photo" chooser, carrying the store link. */
	private Intent sentIntent() {
		// getNextStartedActivity takes the intent off Robolectric's queue of started activities,
		// so each call reads the next one.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Photo", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text must hold a store link that ends with this package's id.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
		return send;
	}
}
