// Stand-in for the ad-mediation library's log helper (com.adsmogo.util.L): an ad service, not
// rebuilt. Each call goes to android.util.Log under the given tag.
package com.adsmogo.util;

import android.util.Log;

public final class L {
	public static void d(String tag, String text) {
		Log.d(tag, text);
	}

	public static void d_developer(String tag, String text) {
		Log.d(tag, text);
	}

	public static void i(String tag, String text) {
		Log.i(tag, text);
	}

	public static void v(String tag, String text) {
		Log.v(tag, text);
	}

	public static void w(String tag, String text) {
		Log.w(tag, text);
	}

	public static void e(String tag, String text) {
		Log.e(tag, text);
	}
}
