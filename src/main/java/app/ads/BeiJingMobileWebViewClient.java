/*
 * WebView client that intercepts every link load in the ad page and calls the adapter's a() unless
 * the object from c() is null or its ad type is 3.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.api.BeiJingMobileApiAdapter;

public final class BeiJingMobileWebViewClient extends WebViewClient {
	private BeiJingMobileApiAdapter adapter;

	private BeiJingMobileWebViewClient(BeiJingMobileApiAdapter adsMogoAdapter) {
		this.adapter = adsMogoAdapter;
	}

	/**
	 * The byte parameter is ignored; it only gives this public constructor a signature distinct
	 * from the private one.
	 */
	public BeiJingMobileWebViewClient(BeiJingMobileApiAdapter adsMogoAdapter, byte unused) {
		this(adsMogoAdapter);
	}

	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		if ((BeiJingMobileApiAdapter.c(this.adapter) != null)
				&& (BeiJingMobileApiAdapter.c(this.adapter).getAd_type() != 3)) {
			this.adapter.a();
		}
		// Returning true means the WebView never loads the URL itself.
		return true;
	}
}
