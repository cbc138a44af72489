// Stand-in for the ad sub-library's HTTP helper: an ad service, not rebuilt. Its ad, config,
// track and location requests go to SERVER, a host of its own that stubs/hosts points at the
// stand-in web server.
package com.adsmogo.ycm.android.ads.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
	public static final String SERVER = "http://ycm.example/ycm/";

	/** Opens a GET; a reply other than 200 throws. */
	public static InputStream requestGet(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		return connection.getInputStream();
	}

	/** The body of a GET. */
	public static String requestString(String url) throws Exception {
		InputStream in = null;
		try {
			in = requestGet(url);
			return Utils.convertStreamToString(in);
		} finally {
			Utils.closeStream(in);
		}
	}
}
