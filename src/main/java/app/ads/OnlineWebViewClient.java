/*
 * WebView client that keeps navigation on one ad host prefix and calls the owning OnlineWebView's
 * hooks when a URL is refused, a load fails or a page finishes. A URL that fails the prefix check
 * is refused and passed to none of the owner's URL handling.
 */
package app.ads;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

import com.qihoo.gamead.ui.OnlineWebView;

public final class OnlineWebViewClient extends BaseWebViewClient {
    final OnlineWebView webView;

    public OnlineWebViewClient(OnlineWebView onlineWebView) {
        this.webView = onlineWebView;
    }

    // Only ad pages of the game box host are loaded inside the view.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The check is a plain http prefix match, so any other scheme or host fails it. A failing
        // URL calls ˋ and ˎ and returns true, which stops the WebView from loading it. A passing
        // URL goes to ___15, and returning false lets the WebView load it.
        if (!url.startsWith("http://ad.gamebox.360.cn/")) {
            this.webView.ˋ();
            OnlineWebView.ˎ(this.webView);
            return true;
        }
        this.webView.___15(url);
        return false;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The base class handles the error first; the owner's hooks then run in the order ˎ, then
        // ˋ.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        OnlineWebView.ˎ(this.webView);
        this.webView.ˋ();
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (OnlineWebView.___3(this.webView) != null) {
            OnlineWebView.___3(this.webView);
            if (url.contains("content.php")) {
                return;
            }
            OnlineWebView.___3(this.webView);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The message is built only under logEnabled and written only when StatLogger.debug is
        // also set.
        if (FeatureFlags.logEnabled) {
            String message = "onPageFinished url = " + url;
            if (StatLogger.debug) {
                Log.d("OnlineWebView", message);
            }
        }
        if (this.webView.ˎ()) {
            this.webView.ˊ();
        }
        OnlineWebView.ˏ(this.webView);
        // When ᐝ is true, the load ends with ˋ and returns before getAppInfos is requested;
        // otherwise ˊ runs and then getAppInfos.
        if (OnlineWebView.ᐝ(this.webView)) {
            this.webView.ˋ();
            return;
        }
        OnlineWebView.ˊ(this.webView);
        this.webView.ˊ.getAppInfos();
    }
}
