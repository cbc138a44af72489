/*
 * Forwards page-load progress from a WebView to an AdsMogoWebView. Positive values go to its b.a.
 * Below 100 it calls AdsMogoWebView.l unless flag c is set, and at 100 it calls AdsMogoWebView.e.
 */
package app.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.adsmogo.adview.AdsMogoWebView;

public final class ProgressChromeClient extends WebChromeClient {
	private AdsMogoWebView webView;

	public ProgressChromeClient(AdsMogoWebView view) {
		this.webView = view;
	}

	public final void onProgressChanged(WebView view, int progress) {
		// Zero progress skips everything except the superclass call.
		if (progress > 0) {
			this.webView.b.a(progress);
			if (progress < 100) {
				if (!this.webView.c) {
					AdsMogoWebView.l(this.webView);
				}
			} else {
				AdsMogoWebView.e(this.webView);
			}
		}
		super.onProgressChanged(view, progress);
	}
}
