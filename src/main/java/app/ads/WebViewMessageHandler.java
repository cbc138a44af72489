package app.ads;

import android.os.Handler;
import android.os.Message;

import com.adsmogo.ycm.android.ads.views.AdContentView;

/**
 * Asks the content view's web view to load the record named by the message's what.
 */
public final class WebViewMessageHandler extends Handler {

	private AdContentView view;

	public WebViewMessageHandler(AdContentView mContentView) {
		super();
		view = mContentView;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The web view may not exist yet, so messages arriving before it is set are dropped.
		if (view.mWebView != null)
			view.mWebView.loadRecord(String.valueOf(msg.what));
	}

}
