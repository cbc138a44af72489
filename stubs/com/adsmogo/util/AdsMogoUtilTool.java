// Stand-in for the ad-mediation library's tool box (com.adsmogo.util.AdsMogoUtilTool): an ad
// service, not rebuilt.
package com.adsmogo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.adsmogo.controller.service.UpdateService;

public class AdsMogoUtilTool {
	/** The package name inside an APK file, or null when it can't be read. */
	public static String getApkPackageName(Context context, String path) {
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
		return info == null ? null : info.packageName;
	}

	/** Starts the download of an ad's app in UpdateService, with its count URLs. */
	public static void a(String link, String appName, Activity activity, String pkg, String installUrl, String runUrl, String downloadUrl) {
		activity.startService(new Intent(activity, UpdateService.class).putExtra("mogo_link", link).putExtra("mogo_title", appName)
				.putExtra("pkg", pkg).putExtra("iurl", installUrl).putExtra("rurl", runUrl).putExtra("durl", downloadUrl));
	}
}
