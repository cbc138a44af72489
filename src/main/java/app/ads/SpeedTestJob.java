/*
 * Runs as the async job that ConfigTestListener starts, timing a GET of the config's test URL.
 * LatencyJobListener receives the result.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.common.AdAsyncWorker.AsyncJob;
import com.adsmogo.ycm.android.ads.common.ConfigLoader.Config;
import com.adsmogo.ycm.android.ads.util.HttpUtil;
import com.adsmogo.ycm.android.ads.util.Utils;

import java.io.InputStream;

// 测速：返回请求测试地址所用的毫秒数，失败返回 null
final class SpeedTestJob implements AsyncJob {
	private final Config config;

	SpeedTestJob(ConfigTestListener listener, Config config) {
		this.config = config;
	}

	@Override
	public Object run() {
		long startTime = System.currentTimeMillis();
		InputStream inputStream = null;

		try {
			inputStream = HttpUtil.requestGet(this.config.getTestUrl());
			// The whole body is read and discarded so that the timing covers the full response,
			// not just the connection.
			Utils.convertStreamToString(inputStream);
		} catch (Exception e) {
			return null;
		} finally {
			Utils.closeStream(inputStream);
		}

		// Returns a boxed Long, which LatencyJobListener parses through its string form.
		return System.currentTimeMillis() - startTime;
	}
}
