// Stand-in for the ad-mediation library's adapter of an HTML banner network (com.adsmogo.adapters
// .api.MojivaAdapter): an ad service, not rebuilt. It runs the project's MojivaFetchTask and shows the
// page that comes back in a WebView; a link of the page opens in the browser.
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import app.ads.MojivaFetchTask;

public class MojivaAdapter extends AdsMogoAdapter {
	/** The network's ad request; the library's own address is not known. */
	static final String URL = "http://mojiva.example/mojiva/%s?ip=%s&ua=%s&udid=%s&mac=%s&androidid_sha1=%s&androidid=%s"
			+ "&key=%s&type=%s&over_18=%s&size_x=%s&size_y=%s&count=%s&timeout=%s";
	private WebView webView;
	private String userAgent;

	public MojivaAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = linkView();
		userAgent = Uri.encode(webView.getSettings().getUserAgentString());
		execute(new MojivaFetchTask(this));
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	/** Shows the ad's page. */
	public static void a(MojivaAdapter adapter, String html) {
		adapter.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		adapter.sendResult(true, adapter.webView);
	}

	/** The user agent, ready for a URL. */
	public static String a(MojivaAdapter adapter) {
		return adapter.userAgent;
	}

	public static Activity b(MojivaAdapter adapter) {
		return adapter.getActivity();
	}

	public static String c(MojivaAdapter adapter) {
		return URL;
	}

	/** Where the device is, as far as the configuration knows. */
	public static AdsMogoConfigCenter d(MojivaAdapter adapter) {
		return adapter.getConfigInterface().getAdsMogoConfigCenter();
	}

	/** The request's timeout (ms). */
	public static int a() {
		return 20000;
	}

	public static AdsMogoConfigInterface e(MojivaAdapter adapter) {
		return adapter.getConfigInterface();
	}

	public static void a(MojivaAdapter adapter, boolean success, View view) {
		adapter.sendResult(success, view);
	}
}
