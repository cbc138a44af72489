// Stand-in for the ad-mediation library's crash-log reporter (com.adsmogo.util.d): an ad service,
// not rebuilt. The library keeps no crash log here, so a report request is only logged.
package com.adsmogo.util;

import android.content.Context;

public final class d {
	public static void a(Context context, String appid) {
		L.i("AdsMOGO SDK", "crash log report asked for " + appid + ": no crash log kept");
	}
}
