// Stand-in for the ad-mediation library's screen helper (com.adsmogo.util.AdsMogoScreenCalc): an ad
// service, not rebuilt. Each value comes from the context's display metrics and configuration.
package com.adsmogo.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class AdsMogoScreenCalc {
	public static boolean getScreenIsHorizontal(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/** The dp value in pixels of this screen. */
	public static int convertToScreenPixels(int dp, Context context) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The screen's width and height in pixels. */
	public static int[] getWidthAndHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	/** The size of the images that suit the screen: its width and height in pixels, "480x800". */
	public static String getPngSize(Activity activity) {
		int[] size = getWidthAndHeight(activity);
		return size[0] + "x" + size[1];
	}
}
