// Stand-in for the ad-mediation library's screen helper (com.adsmogo.util.AdsMogoScreenCalc): an ad
// service, not rebuilt. Sizes come from the display's metrics.
package com.adsmogo.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdsMogoScreenCalc {
	/** The dp value in pixels of this screen. */
	public static int convertToScreenPixels(int dp, Context context) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The screen's width and height in pixels. */
	public static int[] getWidthAndHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}
}
