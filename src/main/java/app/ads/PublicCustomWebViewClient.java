/*
 * WebView client for a custom ad page: a finished load calls the adapter's a with true when the
 * ad's type is 6, and a clicked link calls b() when the ad type is 16 and the ad's type is not 6.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.api.PublicCustomAdapter;

public final class PublicCustomWebViewClient extends WebViewClient {
	private PublicCustomAdapter adapter;

	private PublicCustomWebViewClient(PublicCustomAdapter customAdapter) {
		this.adapter = customAdapter;
	}

	public PublicCustomWebViewClient(PublicCustomAdapter customAdapter, byte unused) {
		this(customAdapter);
	}

	public final void onPageFinished(WebView view, String url) {
		if (this.adapter.a.type == 6) {
			this.adapter.a(true, PublicCustomAdapter.g(this.adapter));
		}
	}

	public final boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		if ((PublicCustomAdapter.a(this.adapter).getAdType() == 16)
				&& (this.adapter.a != null)
				&& (this.adapter.a.type != 6)) {
			this.adapter.b();
		}
		// Returning true keeps the WebView from loading any clicked URL itself.
		return true;
	}
}
