/*
 * Loads the given URL into the web view that OnlineWebView.ʿ returns for the given OnlineWebView.
 */
package app.ads;

import com.qihoo.gamead.ui.OnlineWebView;

public final class WebViewLoadTask implements Runnable {
    private final String url;
    final OnlineWebView webView;

    public WebViewLoadTask(OnlineWebView webview, String url) {
        this.webView = webview;
        this.url = url;
    }

    @Override
    public final void run() {
        OnlineWebView.ʿ(this.webView).loadUrl(this.url);
    }
}
