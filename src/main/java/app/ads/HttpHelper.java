package app.ads;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpHelper {
	/**
	 * POSTs the body as UTF-8 text and returns the reply text, or null when the request fails.
	 */
	public static String post(Context context, String url, String body) {
		return request(url, body);
	}

	/**
	 * GETs the url and returns the reply text, or null when the request fails.
	 */
	public static String fetch(Context context, String url) {
		return request(url, null);
	}

	/** A GET, or a POST when there is a body. */
	private static String request(String url, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			StreamUtil.copy(in, reply);
			in.close();
			return reply.toString("UTF-8");
		} catch (Exception e) {
			DebugLog.logException("HttpHelper", e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
