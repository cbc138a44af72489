// Stand-in for the ad-mediation library's HTTP helper (com.adsmogo.controller.AdsMogoNetWorkHelper):
// an ad service, not rebuilt. Plain GET and POST through the Apache HTTP client.
package com.adsmogo.controller;

import com.adsmogo.util.L;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import app.ads.HtmlContentProducer;

public class AdsMogoNetWorkHelper {
	private final int timeout;

	public AdsMogoNetWorkHelper() {
		this(30000);
	}

	public AdsMogoNetWorkHelper(int timeout) {
		this.timeout = timeout;
	}

	/** The body of a 200 reply, else null. */
	public String getContentByGetType(String url) {
		return content(new HttpGet(url));
	}

	/** POSTs the text as UTF-8; the body of a 200 reply, else null. */
	public String getContentByPostType(String url, String text) {
		HttpPost post = new HttpPost(url);
		post.setEntity(new EntityTemplate(new HtmlContentProducer(this, text)));
		return content(post);
	}

	/** The reply's status code, or the error's text. */
	public String getStatusCodeByGetType(String url) {
		try {
			HttpResponse response = execute(new HttpGet(url));
			EntityUtils.consumeQuietly(response.getEntity());
			return String.valueOf(response.getStatusLine().getStatusCode());
		} catch (Exception e) {
			return String.valueOf(e);
		}
	}

	private String content(HttpUriRequest request) {
		try {
			HttpResponse response = execute(request);
			String body = response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), "UTF-8");
			return response.getStatusLine().getStatusCode() == 200 ? body : null;
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "request err " + request.getURI() + ": " + e);
			return null;
		}
	}

	private HttpResponse execute(HttpUriRequest request) throws Exception {
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
		return new DefaultHttpClient(params).execute(request);
	}
}
