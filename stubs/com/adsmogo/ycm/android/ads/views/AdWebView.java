// Stand-in for the ad sub-library's creative web view (com.adsmogo.ycm.android.ads.views.AdWebView):
// an ad service, not rebuilt. It keeps the loaded flag and hands the page its device notices.
package com.adsmogo.ycm.android.ads.views;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

public class AdWebView extends WebView {
	private boolean loaded;

	public AdWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	/** Tells the page that this device reports no sensors. */
	public void loadSupportSensor() {
		notice("'action':'supports','sensor':false");
	}

	public void loadSdkInfo() {
		notice("'action':'sdkInfo','os':'android','osv':'" + Build.VERSION.RELEASE + "'");
	}

	private void notice(String fields) {
		loadUrl("javascript:if(typeof sdkDeviceInfo != 'undefined'){sdkDeviceInfo.fireEvent('notice', {" + fields + "});}");
	}
}
