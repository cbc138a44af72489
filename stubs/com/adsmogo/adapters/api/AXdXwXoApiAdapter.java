// Stand-in for the ad-mediation library's adapter of an API banner network (com.adsmogo.adapters
// .api.AXdXwXoApiAdapter): an ad service, not rebuilt. The project's KeyReportTask hands it the
// ration's key; it fetches the ad (ApiAd) and shows its page in the web view that AdViewHolder
// builds, whose client reports it shown and pings its beacons; a touch opens the ad's link.
package com.adsmogo.adapters.api;

import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import app.ads.AdViewHolder;
import app.ads.KeyReportTask;

public class AXdXwXoApiAdapter extends AdsMogoAdapter {
	private WebView webView;
	private ApiAd ad;

	public AXdXwXoApiAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = new AdViewHolder(this).create(getActivity());
		execute(new KeyReportTask(this, getRation()));
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	/** Fetches the ad for the key and loads its page. */
	public static void a(final AXdXwXoApiAdapter adapter, String key) {
		adapter.ad = ApiAd.fetch(ApiAd.address("AXdXwXoApiAdapter", key), 20000);
		if (adapter.ad == null) {
			adapter.sendResult(false, null);
			return;
		}
		adapter.getConfigInterface().getHandler().post(new Runnable() {
			public void run() {
				adapter.webView.loadDataWithBaseURL(null, adapter.ad.html, "text/html", "UTF-8", null);
			}
		});
	}

	public static void a(AXdXwXoApiAdapter adapter, boolean success, WebView view) {
		adapter.sendResult(success, view);
	}

	public static ApiAd b(AXdXwXoApiAdapter adapter) {
		return adapter.ad;
	}

	/** Pings a show beacon. */
	public static void a(String url) {
		L.i("AdsMOGO SDK", "beacon " + url + ": " + new AdsMogoNetWorkHelper().getStatusCodeByGetType(url));
	}

	/** The ad was touched. */
	public static void d(AXdXwXoApiAdapter adapter) {
		adapter.openLink(adapter.ad.link);
	}
}
