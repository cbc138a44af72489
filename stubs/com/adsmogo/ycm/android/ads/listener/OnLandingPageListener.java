// Stand-in for the ad sub-library's landing page's navigation listener: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.listener;

import android.app.Activity;

public interface OnLandingPageListener {
	void OnBack();

	void OnClose();

	void OnExpand();

	void OnForward();

	void OnShare(Activity activity);

	void OnShareJSInit();

	void OnUnExpand();
}
