// Stand-in for the game ad library's web view (com.qihoo.gamead.ui.webview.WebViewEx): it hands
// the page's prompt() messages to the OnlineWebView that holds it, and runs its callback when the
// page's progress or title changes.
package com.qihoo.gamead.ui.webview;

import android.content.Context;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import app.ads.Callback;

import com.qihoo.gamead.ui.OnlineWebView;

public class WebViewEx extends WebView {
	public OnlineWebView owner;
	public Callback changed;

	public WebViewEx(Context context) {
		super(context);
	}

	/** A prompt() message of the page; true when it was handled. */
	public boolean ___8(String message, JsPromptResult result) {
		return this.owner != null && OnlineWebView.prompt(this.owner, message, result);
	}

	public void ___7() {
		if (this.changed != null) {
			this.changed.execute();
		}
	}
}
