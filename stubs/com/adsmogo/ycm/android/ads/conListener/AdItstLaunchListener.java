// Stand-in for the ad sub-library's interstitial close listener: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.conListener;

public interface AdItstLaunchListener {
	void itstClose();
}
