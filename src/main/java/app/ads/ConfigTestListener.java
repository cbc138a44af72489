/*
 * Receives a loaded Config and, when it is non-null and asks for a test, starts SpeedTestJob
 * asynchronously. LatencyJobListener then receives the measured time and reports it, which forms a
 * chain of two background jobs.
 */
package app.ads;

import android.content.Context;

import com.adsmogo.ycm.android.ads.common.AdAsyncWorker;
import com.adsmogo.ycm.android.ads.common.AdAsyncWorker.AsyncJobListener;
import com.adsmogo.ycm.android.ads.common.ConfigLoader.Config;

public final class ConfigTestListener implements AsyncJobListener {

	private final Context context;

	public ConfigTestListener(Context context) {
		this.context = context;
	}

	@Override
	public void CallBack(Object param) {
		if (param == null) {
			return;
		}

		Config config = (Config) param;
		if (!config.isDoTest()) {
			return;
		}

		SpeedTestJob task = new SpeedTestJob(this, config);

		AdAsyncWorker.doAsyncJob(task, new LatencyJobListener(this, context, config));
	}
}
