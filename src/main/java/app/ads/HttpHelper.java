package app.ads;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public final class HttpHelper {
	/**
	 * POSTs the body as UTF-8 text and returns the reply text, or null when the request fails.
	 */
	public static String post(Context context, String url, String body) {
		// The body is always sent, so even an empty string makes this a POST. Only a null body
		// gives a GET.
		return text(request(url, null, "text/plain; charset=UTF-8", body));
	}

	/**
	 * GETs the url and returns the reply text, or null when the request fails.
	 */
	public static String fetch(Context context, String url) {
		// The null body makes request send a GET.
		return text(request(url, null, null, null));
	}

	/** GETs the request's address with the given headers; the reply, or null when the request fails. */
	public static byte[] executeGet(HttpGet get, Map<String, String> headers) {
		// Only the request's URI is used. Headers set on the HttpGet itself are not sent.
		return request(get.getURI().toString(), headers, null, null);
	}

	/** POSTs the parameters as a form with the given headers; the reply, or null when the request fails. */
	public static byte[] executePost(String url, Map<String, String> headers, Map<String, Object> params) {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, Object> param : params.entrySet()) {
			// '&' goes only between pairs. An empty map sends an empty body, still as a POST.
			if (form.length() > 0)
				form.append('&');
			// Without a charset, URLEncoder uses the platform default, which on Android is UTF-8.
			// "a b" becomes "a+b", and a null value is sent as the text "null".
			form.append(URLEncoder.encode(param.getKey())).append('=').append(URLEncoder.encode(String.valueOf(param.getValue())));
		}
		return request(url, headers, "application/x-www-form-urlencoded", form.toString());
	}

	/** The parameters and the client info, joined with '&'. */
	public static String buildQueryString(Context context, ArrayList params) {
		StringBuilder query = new StringBuilder();
		for (Object param : params)
			query.append(param).append('&');
		// Each parameter is followed by '&' and is appended as given, not encoded. So ["a=1"]
		// gives "a=1&client_info=..." and client_info always comes last.
		return query.append("client_info=").append(URLEncoder.encode(buildClientInfo(context).toString())).toString();
	}

	/** This app and the device: package, version, system and model. */
	public static JSONObject buildClientInfo(Context context) {
		JSONObject info = new JSONObject();
		try {
			info.put("package", context.getPackageName());
			// A failure here skips the remaining fields, so os and model are left out as well.
			info.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			info.put("os", "android " + Build.VERSION.RELEASE);
			info.put("model", Build.MODEL);
		} catch (Exception e) {
			DebugLog.logException("HttpHelper", e);
		}
		return info;
	}

	private static String text(byte[] reply) {
		try {
			// Decoded as UTF-8. A null reply stays null.
			return reply == null ? null : new String(reply, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	/** A GET, or a POST of the body with its type when there is a body. */
	private static byte[] request(String url, Map<String, String> headers, String type, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// The limits are 15 s to connect and 15 s between reads. A slow but steady reply can
			// take longer in total.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet())
					conn.setRequestProperty(header.getKey(), header.getValue());
			}
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				// Set after the caller's headers, so it replaces any Content-Type they gave.
				conn.setRequestProperty("Content-Type", type);
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// An HTTP error status makes getInputStream throw, so such replies come back as null.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			StreamUtil.copy(in, reply);
			in.close();
			return reply.toByteArray();
		} catch (Exception e) {
			DebugLog.logException("HttpHelper", e);
			return null;
		} finally {
			if (conn != null) {
				// In finally, so the connection is closed on success and failure alike.
				conn.disconnect();
			}
		}
	}
}
