/*
 * WebViewClient for an interstitial adapter that acts on page load and link navigation only when
 * the adapter's ad type is 128, and uses the type of the adapter's a field to choose between
 * calling f and b.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;

public final class InterstitialWebViewClient extends WebViewClient {

    private PublicCustomInterstitialAdapter adapter;

    public InterstitialWebViewClient(PublicCustomInterstitialAdapter adapter) {
	this.adapter = adapter;
    }

    @Override
    public void onPageFinished(WebView arg0, String arg1) {
	// Page completion triggers f only when a's type is 6.
	if (adapter.a.type == 6) {
	    if (PublicCustomInterstitialAdapter.g(adapter).getAdType() == 128) {
		adapter.f();
	    }
	}
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	// Navigation calls b only when a's type is not 6; the ad type is read before a is checked for
	// null.
	if (PublicCustomInterstitialAdapter.g(adapter).getAdType() == 128
		&& adapter.a != null && adapter.a.type != 6) {

	    adapter.b();
	}
	// Returning true always cancels the navigation, so the WebView never loads the clicked URL
	// itself.
	return true;
    }
}
