/*
 * Media scan callback that posts a ToastRunnable onto the UI thread of AppActivity._appActiviy;
 * the scanned path and Uri are not used.
 */
package org.cocos2dx.cpp;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

	final Runnable outer;

	ScanCompletedListener(Runnable galleryRunnable) {
		outer = galleryRunnable;
	}

	@Override
	public void onScanCompleted(final String s, final Uri uri) {
		AppActivity._appActiviy.runOnUiThread(new ToastRunnable(this));
	}

}
