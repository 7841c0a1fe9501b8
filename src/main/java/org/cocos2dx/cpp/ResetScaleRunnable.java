/*
 * Runnable whose run only calls the native AppActivity.resetviewscale1; the constructor argument
 * is just stored.
 */
package org.cocos2dx.cpp;

class ResetScaleRunnable implements Runnable{

    final Object outer;

    ResetScaleRunnable(Object appactivity)
    {
        outer = appactivity;
    }

	@Override
	public void run() {
    	AppActivity.resetviewscale1();
	}

}
