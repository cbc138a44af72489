// Stand-in for the ad-mediation library's in-feed network name (com.adsmogo.informationflow.util.f):
// the type number of the active network (ConnectivityManager.TYPE_*), sent with each report.
package com.adsmogo.informationflow.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class f {
	public static String a(Activity activity) {
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network == null ? "-1" : String.valueOf(network.getType());
	}
}
