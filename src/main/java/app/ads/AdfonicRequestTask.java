/*
 * Builds a GET URL for an ad from the ration key, device ID, IP, a user-agent value from
 * b(adapter) and a test flag, then fetches it with timeouts. On HTTP 200 it strips HTML comments
 * from the body and posts the rest to a Handler as an AXdXfXoXnXiXcAdapterActionTask. An empty
 * body, another status or an exception is logged and followed by a call to
 * AXdXfXoXnXiXcAdapter.a(adapter, false, null).
 */
package app.ads;

import android.os.Handler;
import android.text.TextUtils;

import com.adsmogo.adapters.api.AXdXfXoXnXiXcAdapter;
import com.adsmogo.util.GetUserInfo;
import com.adsmogo.util.L;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public final class AdfonicRequestTask implements Runnable {
	private AXdXfXoXnXiXcAdapter adapter;

	private AdfonicRequestTask(AXdXfXoXnXiXcAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte parameter is unused; it only makes this constructor differ from the private one.
	 */
	public AdfonicRequestTask(AXdXfXoXnXiXcAdapter adapter, byte ignored) {
		this(adapter);
	}

	@Override
	public final void run() {
		// Nothing is done when a(adapter) returns null; the same value is passed to getDeviceID
		// below.
		if (AXdXfXoXnXiXcAdapter.a(adapter) == null)
			return;
		String reurl = null;
		try {
			String deviceId = GetUserInfo.getDeviceID(AXdXfXoXnXiXcAdapter
					.a(adapter));
			String ip = GetUserInfo.getIpAddress();
			String testmode = "0";
			if (adapter.getRation().testmodel) {
				testmode = "1";
			}
			reurl = String
					.format("http://adfonic.net/ad/%s?r.id=%s&r.ip=%s&h.user-agent=%s&s.test=%s&t.format=html",
							adapter.getRation().key, deviceId, ip,
							AXdXfXoXnXiXcAdapter.b(adapter), testmode);
		} catch (Exception e) {
			// If building the URL fails, reurl stays null, so after this call the request step
			// below returns at its isEmpty check.
			L.e("AdsMOGO SDK", "adfonic err" + e);
		    AXdXfXoXnXiXcAdapter.a(adapter, false, null);
		}
		try {
			BasicHttpParams mHttpParams = new BasicHttpParams();
			// The single value from a() is used as both the connect timeout and the read timeout.
			HttpConnectionParams.setConnectionTimeout(mHttpParams, AXdXfXoXnXiXcAdapter.a());
			HttpConnectionParams.setSoTimeout(mHttpParams, AXdXfXoXnXiXcAdapter.a());
			 HttpClient httpClient = new DefaultHttpClient(mHttpParams);
			if (TextUtils.isEmpty(reurl))
				return;
			HttpGet httpGet = new HttpGet(reurl);
			HttpResponse httpResponse = httpClient.execute(httpGet);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				String text = EntityUtils.toString(httpResponse.getEntity());
				// The pattern is greedy and its dot does not match line breaks, so on each line it
				// removes everything from the first <!-- to the last -->, and a comment spanning
				// lines is kept.
				String htmlStr = text.replaceAll("<!--.*-->", "");
				if (TextUtils.isEmpty(htmlStr)) {
					L.e("AdsMOGO SDK", "adfonic return is null");
					AXdXfXoXnXiXcAdapter.a(adapter, false, null);
				}else {
					Handler handler = AXdXfXoXnXiXcAdapter.c(adapter).getHandler();
					// A missing handler ends the run with no further call on the adapter.
					if (handler == null)
						return;
					handler.post(new AXdXfXoXnXiXcAdapterActionTask(adapter, htmlStr));
				}
			} else {
				L.e("AdsMOGO SDK", "adfonic StatusCode is" + statusCode);
				AXdXfXoXnXiXcAdapter.a(adapter, false, null);
			}
		} catch (Exception e) {
			// Exceptions from the client, the status line or reading the entity all end here.
			AXdXfXoXnXiXcAdapter.a(adapter, false, null);
			L.e("AdsMOGO SDK", "Adfonic request err:" + e);
		}
	}
}
