// Stand-in for the ad-mediation library's tool box (com.adsmogo.util.AdsMogoUtilTool): an ad
// service, not rebuilt.
package com.adsmogo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AdsMogoUtilTool {
	/** Starts the download of an ad's app: its link opens outside. */
	public static void a(String link, String appName, Activity activity, String pkg, String installUrl, String runUrl, String downloadUrl) {
		L.i("AdsMOGO SDK", "download " + appName + " (" + pkg + ")");
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
