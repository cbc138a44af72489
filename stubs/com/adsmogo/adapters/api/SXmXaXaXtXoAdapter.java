// Stand-in for the ad-mediation library's adapter of an image banner network (com.adsmogo.adapters
// .api.SXmXaXaXtXoAdapter): an ad service, not rebuilt. It runs the project's SmaatoRequestTask and
// shows the page that comes back in a WebView; a link of the page opens in the browser.
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import app.ads.SmaatoRequestTask;

public class SXmXaXaXtXoAdapter extends AdsMogoAdapter {
	/** The network's ad request; the library's own address is not known. */
	static final String URL = "http://smaato.example/smaato/%s?pub=%s&ua=%s&udid=%s";
	/** The user agent, ready for a URL. */
	public String a;
	private WebView webView;

	public SXmXaXaXtXoAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = linkView();
		a = Uri.encode(webView.getSettings().getUserAgentString());
		execute(new SmaatoRequestTask(this, this, getRation()));
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	/** Shows the ad's page. */
	public void a(String html) {
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		sendResult(true, webView);
	}

	public static Activity a(SXmXaXaXtXoAdapter adapter) {
		return adapter.getActivity();
	}

	public static String a() {
		return URL;
	}

	/** The request's timeout (ms). */
	public static int b() {
		return 20000;
	}

	public static AdsMogoConfigInterface b(SXmXaXaXtXoAdapter adapter) {
		return adapter.getConfigInterface();
	}

	public static void a(SXmXaXaXtXoAdapter adapter, boolean success, View view) {
		adapter.sendResult(success, view);
	}
}
