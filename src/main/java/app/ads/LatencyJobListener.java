/*
 * Receives SpeedTestJob's result, which is elapsed milliseconds or null. A null result means the
 * test failed and nothing is reported. Otherwise it runs LatencyReportJob with that time and the
 * config, and no listener follows.
 */
package app.ads;

import android.content.Context;

import com.adsmogo.ycm.android.ads.common.AdAsyncWorker;
import com.adsmogo.ycm.android.ads.common.AdAsyncWorker.AsyncJobListener;
import com.adsmogo.ycm.android.ads.common.ConfigLoader.Config;

final class LatencyJobListener implements AsyncJobListener {

	private final Context context;
	private final Config config;

	LatencyJobListener(ConfigTestListener listener, Context context, Config config) {
		this.context = context;
		this.config = config;
	}

	@Override
	public void CallBack(Object result) {
		if (result == null) {
			return;
		}

		// The result is parsed from its string form, so any object whose toString is not a plain
		// integer throws here.
		long elapsed = Long.parseLong(result.toString());
		LatencyReportJob task = new LatencyReportJob(this, this.context, elapsed, this.config);

		AdAsyncWorker.doAsyncJob(task, null);
	}
}
