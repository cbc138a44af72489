/*
 * Handler that dispatches on msg.what: 0 calls webView.b(), 1 calls loadSupportSensor and 2 calls
 * loadSdkInfo on AdsMogoWebView.c(webView) when that is not null, and any other code is ignored.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.adsmogo.adview.AdsMogoWebView;

public final class AdsMogoWebViewHandler extends Handler {
	private AdsMogoWebView webView;
	
	public AdsMogoWebViewHandler(AdsMogoWebView mWebView) {
		webView = mWebView;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			webView.b();
		} else if (msg.what == 1) {
			if (AdsMogoWebView.c(webView) != null) {
				AdsMogoWebView.c(webView).loadSupportSensor();
			}
		} else if (msg.what == 2 && AdsMogoWebView.c(webView) != null) {
			AdsMogoWebView.c(webView).loadSdkInfo();
		}
	}
}
