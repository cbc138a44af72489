// Stand-in for the ad sub-library's MRAID message handler: an ad service, not rebuilt. The
// creative's "mraid" object closes its view (app.ads.MraidCloseTask) and shows a message, after
// which its paused video resumes (app.ads.AdMessageDismissListener).
package com.adsmogo.ycm.android.ads.views;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.adsmogo.ycm.android.ads.listener.MraidInterface;

import app.ads.AdMessageDismissListener;
import app.ads.MraidCloseTask;

public class AdMessageHandler {
	public AdWebView mWebView;
	public MraidInterface mraidInterface;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AdMessageHandler(AdWebView webView, MraidInterface mraid) {
		mWebView = webView;
		mraidInterface = mraid;
	}

	@JavascriptInterface
	public void close() {
		if (mraidInterface != null)
			handler.post(new MraidCloseTask(this));
	}

	@JavascriptInterface
	public void alert(final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AlertDialog dialog = new AlertDialog.Builder(mWebView.getContext()).setMessage(message)
						.setPositiveButton(android.R.string.ok, null).create();
				dialog.setOnDismissListener(new AdMessageDismissListener(AdMessageHandler.this));
				dialog.show();
			}
		});
	}
}
