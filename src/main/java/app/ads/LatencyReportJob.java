package app.ads;

import android.content.Context;

import com.adsmogo.ycm.android.ads.common.AdAsyncWorker.AsyncJob;
import com.adsmogo.ycm.android.ads.common.ConfigLoader.Config;
import com.adsmogo.ycm.android.ads.util.HttpUtil;

// 上报测速结果：把测试地址的耗时（毫秒）发往配置给出的上报地址
final class LatencyReportJob implements AsyncJob {
	private final Context context;
	private final long elapsed;
	private final Config config;

	LatencyReportJob(LatencyJobListener listener, Context context, long elapsed, Config config) {
		this.context = context;
		this.elapsed = elapsed;
		this.config = config;
	}

	@Override
	public Object run() {
		try {
			// An elapsed time of 120 for package a.b appends "?latency=120&pkg=a.b" to the report
			// url.
			return HttpUtil.requestString(this.config.getReportUrl() + "?latency=" + this.elapsed + "&pkg="
					+ this.context.getPackageName());
		} catch (Exception e) {
			// Any failure returns null instead of a reply.
			return null;
		}
	}
}
