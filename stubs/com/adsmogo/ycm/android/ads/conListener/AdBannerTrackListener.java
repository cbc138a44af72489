// Stand-in for the ad sub-library's banner confirm overlay listener: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.conListener;

public interface AdBannerTrackListener {
	void onBannerAreaClickConfirm();

	void onBannerAreaClickCancle();
}
