// Stand-in for the ad sub-library's background worker: an ad service, not rebuilt. Each job runs
// on a thread of its own; its result goes to the listener on the main thread through
// app.ads.AsyncJobHandler. A job without a listener only runs.
package com.adsmogo.ycm.android.ads.common;

import android.os.Handler;
import android.os.Looper;

import app.ads.AsyncJobHandler;

public class AdAsyncWorker {
	public interface AsyncJob {
		Object run();
	}

	public interface AsyncJobListener {
		void CallBack(Object result);
	}

	public static void doAsyncJob(final AsyncJob job, AsyncJobListener listener) {
		final Handler handler = listener == null ? null
				: new Handler(Looper.getMainLooper(), new AsyncJobHandler(listener));
		new Thread() {
			@Override
			public void run() {
				Object result = job.run();
				if (handler != null)
					handler.sendMessage(handler.obtainMessage(0, result));
			}
		}.start();
	}
}
