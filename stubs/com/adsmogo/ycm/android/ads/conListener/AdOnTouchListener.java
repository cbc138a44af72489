// Stand-in for the ad sub-library's ad touch listener: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.conListener;

import android.view.MotionEvent;
import android.view.View;

public interface AdOnTouchListener {
	boolean onTouch(View view, MotionEvent event);
}
