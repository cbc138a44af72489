// Stand-in for the ad-mediation library's adapter of the mediation's own API network
// (com.adsmogo.adapters.api.APIAdapter): an ad service, not rebuilt. It fetches the ad (ApiAd) for
// the ration's key and hands the reply to the project's AdapterActionTask on the main thread; the
// ad's page is shown in a web view, a link of the page opens the ad's link, and each show and click
// is counted through the project's ApiCountRequest.
package com.adsmogo.adapters.api;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import app.ads.AdapterActionTask;
import app.ads.ApiCountRequest;

public class APIAdapter extends AdsMogoAdapter {
	private WebView webView;
	private ApiAd ad;

	public APIAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		execute(new Runnable() {
			public void run() {
				String reply = new AdsMogoNetWorkHelper(d()).getContentByGetType(ApiAd.address("APIAdapter", getRation().key));
				if (reply == null)
					sendResult(false, null);
				else
					getConfigInterface().getHandler().post(new AdapterActionTask(APIAdapter.this, reply));
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		if (webView != null)
			webView.destroy();
	}

	/** Shows the ad of the reply. */
	public static void b(final APIAdapter adapter, String reply) {
		try {
			adapter.ad = new ApiAd(reply);
		} catch (Exception e) {
			adapter.sendResult(false, null);
			return;
		}
		adapter.webView = new WebView(adapter.getActivity());
		adapter.webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				adapter.openLink(adapter.ad.link);
				adapter.execute(new ApiCountRequest(adapter, adapter.getRation().key, adapter.ad.adid, "click"));
				return true;
			}
		});
		adapter.webView.loadDataWithBaseURL(null, adapter.ad.html, "text/html", "UTF-8", null);
		adapter.sendResult(true, adapter.webView);
		adapter.execute(new ApiCountRequest(adapter, adapter.getRation().key, adapter.ad.adid, "show"));
	}

	/** The requests' timeout (ms). */
	public static int d() {
		return 20000;
	}

	/** The count's address: app id, ad id, kind. */
	public static String e() {
		return ApiAd.URL + "APIAdapter/count?appid=%s&adid=%s&type=%s";
	}
}
