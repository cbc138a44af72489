// Stand-in for the ad-mediation library's adapter of an HTML banner network (com.adsmogo.adapters
// .api.LeadboltAdapter): an ad service, not rebuilt. It runs the project's LeadboltRequestTask and
// shows the page that comes back in a WebView, whose links LeadboltWebViewClient opens.
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import app.ads.LeadboltRequestTask;
import app.ads.LeadboltWebViewClient;

public class LeadboltAdapter extends AdsMogoAdapter {
	/** The network's ad request; the library's own address is not known. */
	static final String URL = "http://leadbolt.example/leadbolt/%s?secret=%s&ip=%s&ua=%s&aw=%s&ah=%s&fmt=%s&sw=%s&sh=%s"
			+ "&types=%s&v=%s&mac=%s&os=%s&model=%s&conn=%s&make=%s&handset=%s&imei=%s";
	private WebView webView;
	private String userAgent;

	public LeadboltAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = new WebView(getActivity());
		userAgent = a(webView.getSettings().getUserAgentString());
		webView.setWebViewClient(new LeadboltWebViewClient(this, (byte) 0));
		execute(new LeadboltRequestTask(this));
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	/** Shows the ad's page; LeadboltWebViewClient reports it when it has loaded. */
	public static void a(LeadboltAdapter adapter, String html) {
		adapter.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}

	/** The user agent, ready for a URL. */
	public static String a(LeadboltAdapter adapter) {
		return adapter.userAgent;
	}

	public static Activity b(LeadboltAdapter adapter) {
		return adapter.getActivity();
	}

	/** A value ready for a URL. */
	public static String a(String value) {
		return Uri.encode(value);
	}

	public static String c(LeadboltAdapter adapter) {
		return URL;
	}

	/** The request's timeout (ms). */
	public static int a() {
		return 20000;
	}

	public static AdsMogoConfigInterface d(LeadboltAdapter adapter) {
		return adapter.getConfigInterface();
	}

	public static void e(LeadboltAdapter adapter) {
		adapter.countClick();
	}

	public static View f(LeadboltAdapter adapter) {
		return adapter.webView;
	}

	public static void a(LeadboltAdapter adapter, boolean success, View view) {
		adapter.sendResult(success, view);
	}
}
