// Stand-in for the ad sub-library's log helper: an ad service, not rebuilt. It writes to the
// Android log.
package com.adsmogo.ycm.android.ads.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "AdsMogoYcm";

	public static void addLog(String message) {
		Log.d(TAG, message);
	}

	public static void addErrorLog(String message) {
		Log.e(TAG, message);
	}
}
