// Stand-in for the ad sub-library's MRAID close of the view that shows a creative: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.listener;

public interface MraidInterface {
	void close();
}
