// Stand-in for the game ad library's native-to-page calls
// (com.qihoo.gamead.ui.webview.ClientCallWebViewInterface): it posts the page's
// window.getAppInfos() and window.clientAppStatusChange(...) calls on the web view.
package com.qihoo.gamead.ui.webview;

import android.webkit.WebView;

import app.ads.AppInfosRunnable;
import app.ads.AppStatusChangeRunnable;

public class ClientCallWebViewInterface {
	private final WebView webView;

	public ClientCallWebViewInterface(WebView webView) {
		this.webView = webView;
	}

	public static WebView ___3(ClientCallWebViewInterface client) {
		return client.webView;
	}

	public void getAppInfos() {
		this.webView.post(new AppInfosRunnable(this));
	}

	/** status: a JSON object of package name to status. */
	public void clientAppStatusChange(String status) {
		this.webView.post(new AppStatusChangeRunnable(this, status));
	}
}
