/*
 * Web view client for an interstitial page that takes every navigation itself. It calls
 * adapter.a() unless the object from c(adapter) is null or its ad type is 3, and it always returns
 * true, so the web view loads no clicked URL.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.api.BeiJingMobileInterstitialApiAdapter;

public final class BeiJingInterstitialWebViewClient extends WebViewClient {
	private BeiJingMobileInterstitialApiAdapter adapter;
	
	private BeiJingInterstitialWebViewClient(BeiJingMobileInterstitialApiAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is ignored; it only delegates to the private constructor.
	 */
	public BeiJingInterstitialWebViewClient(BeiJingMobileInterstitialApiAdapter adapter, byte ignored) {
		this(adapter);
	}
	
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
	
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		//当网页点击了广告，回调适配器广告点击
		if (BeiJingMobileInterstitialApiAdapter.c(this.adapter) != null
				&& BeiJingMobileInterstitialApiAdapter.c(this.adapter).getAd_type() != 3) {
			this.adapter.a();
		}
		
		return true;
	}
}
