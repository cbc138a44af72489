// Stand-in for the ad-mediation library's in-feed log helper (com.adsmogo.informationflow.util.L):
// writes to the Android log.
package com.adsmogo.informationflow.util;

import android.util.Log;

public class L {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
