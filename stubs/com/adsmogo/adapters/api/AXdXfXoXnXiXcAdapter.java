// Stand-in for the ad-mediation library's adapter of an HTML banner network (com.adsmogo.adapters
// .api.AXdXfXoXnXiXcAdapter): an ad service, not rebuilt. It runs the project's AdfonicRequestTask
// and shows the page that comes back in a WebView; a link of the page opens in the browser.
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import app.ads.AdfonicRequestTask;

public class AXdXfXoXnXiXcAdapter extends AdsMogoAdapter {
	private WebView webView;
	private String userAgent;

	public AXdXfXoXnXiXcAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = new WebView(getActivity());
		userAgent = Uri.encode(webView.getSettings().getUserAgentString());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				openLink(url);
				return true;
			}
		});
		execute(new AdfonicRequestTask(this, (byte) 0));
	}

	/** Shows the ad's page. */
	public void a(String html) {
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		sendResult(true, webView);
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	public static Activity a(AXdXfXoXnXiXcAdapter adapter) {
		return adapter.getActivity();
	}

	/** The user agent, ready for a URL. */
	public static String b(AXdXfXoXnXiXcAdapter adapter) {
		return adapter.userAgent;
	}

	/** The request's timeout (ms). */
	public static int a() {
		return 20000;
	}

	public static AdsMogoConfigInterface c(AXdXfXoXnXiXcAdapter adapter) {
		return adapter.getConfigInterface();
	}

	public static void a(AXdXfXoXnXiXcAdapter adapter, boolean success, View view) {
		adapter.sendResult(success, view);
	}
}
