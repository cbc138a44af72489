/*
 * Async job that loads the server configuration through a new ConfigLoader, using the context
 * given at construction, and returns the loaded result as the job's value.
 */
package app.ads;

import android.content.Context;

import com.adsmogo.ycm.android.ads.common.AdAsyncWorker;
import com.adsmogo.ycm.android.ads.common.ConfigLoader;

public final class ConfigLoadJob implements AdAsyncWorker.AsyncJob {

	/**
	 * context object.
	 */
	private final Context context;

	public ConfigLoadJob(final Context c) {
		context = c;
	}

	/**
	 * Loads config object.
	 */
	@Override
	public Object run() {
		return (new ConfigLoader()).loadServerConfig(context);
	}

}
