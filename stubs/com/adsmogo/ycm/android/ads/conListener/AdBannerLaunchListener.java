// Stand-in for the ad sub-library's banner overlay listener (the *Parse calls pause the rotation): an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.conListener;

public interface AdBannerLaunchListener {
	void bannerExpandParse();

	void bannerExpandResume();

	void bannerLandingPageParse();

	void bannerLandingPageResume();

	void bannerPlayVideoParse();

	void bannerPlayVideoResume();

	void bannerResizeParse();

	void bannerResizeResume();
}
