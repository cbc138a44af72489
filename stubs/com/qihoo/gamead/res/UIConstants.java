// Stand-in for the game ad library's UI constants (com.qihoo.gamead.res.UIConstants): the sizes
// that its views read, through the nested UIConstants.Params, in dp turned into pixels by the
// screen's density.
package com.qihoo.gamead.res;

import android.app.ActivityThread;
import android.util.DisplayMetrics;

public class UIConstants {
	public static class Params {
		private static DisplayMetrics metrics() {
			return ActivityThread.currentApplication().getResources().getDisplayMetrics();
		}

		public static int getDimensions(int dp) {
			return Math.round(dp * metrics().density);
		}

		public static int getScreenWidth() {
			return metrics().widthPixels;
		}

		public static int getmTitleH() {
			return getDimensions(48);
		}

		public static int getmTabBarH() {
			return getDimensions(44);
		}

		public static int getmIndicatorH() {
			return getDimensions(3);
		}

		public static int getmDividerW() {
			return getDimensions(1);
		}

		public static int getmDividerH() {
			return getDimensions(24);
		}

		public static int getmTabPaddingL() {
			return 0;
		}

		public static int getmWebviewMinW() {
			return getDimensions(100);
		}

		public static int getmWebviewMinH() {
			return getDimensions(100);
		}

		public static int getmLoadingProgressPaddingW() {
			return getDimensions(40);
		}
	}
}
