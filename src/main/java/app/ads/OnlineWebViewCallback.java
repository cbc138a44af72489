package app.ads;

import com.qihoo.gamead.ui.OnlineWebView;

/**
 * Forwards execute to OnlineWebView.ʾ for the panel given at construction.
 */
public final class OnlineWebViewCallback implements Callback {
    final OnlineWebView webView;

    public OnlineWebViewCallback(OnlineWebView panel) {
        this.webView = panel;
    }

    @Override
    public void execute() {
        OnlineWebView.ʾ(this.webView);
    }
}
