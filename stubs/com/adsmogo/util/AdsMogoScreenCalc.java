// Stand-in for the ad-mediation library's screen helper (com.adsmogo.util.AdsMogoScreenCalc): an ad
// service, not rebuilt. The values come from the context's display metrics.
package com.adsmogo.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdsMogoScreenCalc {
	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/** The screen's width and height in pixels. */
	public static int[] getWidthAndHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}
}
