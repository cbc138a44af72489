// Stand-in for the ad sub-library's interstitial action tracks: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.conListener;

public interface AdItstTrackListener {
	void onItstCall();

	void onItstCreateCalendar();

	void onItstCustomClose();

	void onItstMail();

	void onItstOpenLandingPage();

	void onItstOpenVideo();

	void onItstShow();

	void onItstSms();

	void onItstStorePicture();
}
