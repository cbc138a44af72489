// Stand-in for the ad sub-library's banner controller listener: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.conListener;

public interface AdBannerControllerListener {
	void onBannerFailedToReceiveAd();

	void onBannerReceived();

	void onClickBanner();
}
