// Stand-in for the ad-mediation library's adapter of an API banner network (com.adsmogo.adapters
// .api.LXmXMXoXbAPIAdapter): an ad service, not rebuilt. The project's AdapterUrlRunnable fetches
// the ad (ApiAd) of the ration's key off the main thread; its page is shown in a web view, and a
// link of the page opens the ad's link.
package com.adsmogo.adapters.api;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import app.ads.AdapterUrlRunnable;

public class LXmXMXoXbAPIAdapter extends AdsMogoAdapter {
	private WebView webView;

	public LXmXMXoXbAPIAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = new WebView(getActivity());
		execute(new AdapterUrlRunnable(this, ApiAd.address("LXmXMXoXbAPIAdapter", getRation().key)));
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	/** Fetches the ad at the address and shows it. */
	public static void b(final LXmXMXoXbAPIAdapter adapter, String url) {
		final ApiAd ad = ApiAd.fetch(url, 20000);
		if (ad == null) {
			adapter.sendResult(false, null);
			return;
		}
		adapter.getConfigInterface().getHandler().post(new Runnable() {
			public void run() {
				adapter.webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String link) {
						adapter.openLink(ad.link);
						return true;
					}
				});
				adapter.webView.loadDataWithBaseURL(null, ad.html, "text/html", "UTF-8", null);
				adapter.sendResult(true, adapter.webView);
			}
		});
	}
}
