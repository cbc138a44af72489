// Stand-in for the ad sub-library's server config loader: an ad service, not rebuilt. It reads
// the config that the stand-in web server holds under HttpUtil.SERVER.
package com.adsmogo.ycm.android.ads.common;

import android.content.Context;

import com.adsmogo.ycm.android.ads.util.HttpUtil;
import com.adsmogo.ycm.android.ads.util.LogUtil;

import org.json.JSONObject;

public class ConfigLoader {
	public Config loadServerConfig(Context context) {
		try {
			return new Config(new JSONObject(HttpUtil.requestString(HttpUtil.SERVER + "config?pkg=" + context.getPackageName())));
		} catch (Exception e) {
			LogUtil.addErrorLog("config: " + e);
			return null;
		}
	}

	public static class Config {
		private final JSONObject json;

		Config(JSONObject json) {
			this.json = json;
		}

		public boolean isDoTest() {
			return json.optBoolean("dotest");
		}

		public String getTestUrl() {
			return json.optString("testurl");
		}

		/** Where the speed test's latency is reported. */
		public String getReportUrl() {
			return json.optString("reporturl");
		}
	}
}
