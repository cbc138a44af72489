// Stand-in for the ad sub-library's landing page's share and script hooks: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.listener;

import android.app.Activity;

public interface OnActionListener {
	void OnJSInit(Activity activity);

	void OnShare(Activity activity);
}
