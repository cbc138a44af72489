// Stand-in for the ad-mediation library's in-feed device id (com.adsmogo.informationflow.util.i):
// the Android id.
package com.adsmogo.informationflow.util;

import android.app.Activity;
import android.provider.Settings;

public class i {
	public static String d(Activity activity) {
		return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
