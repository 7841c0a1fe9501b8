/*
 * Runnable that shows the short "Image Saved Successfully !" toast on AppActivity._appActiviy,
 * posted to the UI thread by ScanCompletedListener.
 */
package org.cocos2dx.cpp;

import android.widget.Toast;

class ToastRunnable  implements Runnable{

    final ScanCompletedListener outer;

    ToastRunnable(ScanCompletedListener scancompletedlistener)
    {
        outer = scancompletedlistener;
    }

	@Override
	public void run() {
		Toast.makeText(AppActivity._appActiviy,
				"Image Saved Successfully !",
				Toast.LENGTH_SHORT).show();
	}
	
}
