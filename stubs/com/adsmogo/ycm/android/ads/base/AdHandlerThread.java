// Stand-in for the ad sub-library's worker thread: an ad service, not rebuilt. It runs the given
// task on its thread through app.ads.HandlerThreadRunner.
package com.adsmogo.ycm.android.ads.base;

import android.os.Handler;
import android.os.HandlerThread;

import app.ads.HandlerThreadRunner;

public class AdHandlerThread extends HandlerThread {
	public RunContent runContent;
	private Handler handler;

	public AdHandlerThread(String name) {
		super(name);
		start();
		handler = new Handler(getLooper());
	}

	/** Runs content after delay ms, in place of any run still waiting. */
	public void run(RunContent content, long delay) {
		handler.removeCallbacksAndMessages(null);
		runContent = content;
		handler.postDelayed(new HandlerThreadRunner(this), delay);
	}
}
