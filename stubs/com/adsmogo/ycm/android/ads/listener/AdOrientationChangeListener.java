// Stand-in for the ad sub-library's orientation listener: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.listener;

public interface AdOrientationChangeListener {
	void onOrientationChanged(int orientation);
}
