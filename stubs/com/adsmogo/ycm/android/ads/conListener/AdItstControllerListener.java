// Stand-in for the ad sub-library's interstitial controller listener: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.conListener;

public interface AdItstControllerListener {
	void onClickItst();

	void onCloseItst();

	void onDisplayItst();

	void onFailedToReceiveItstAd();

	void onReceivedItstAd();
}
