// Stand-in for the ad sub-library's worker task type: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.base;

public interface RunContent {
	void run();
}
