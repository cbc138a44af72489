// Stand-in for the ad-mediation library's tool box (com.adsmogo.util.AdsMogoUtilTool): an ad
// service, not rebuilt.
package com.adsmogo.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AdsMogoUtilTool {
	/** The package name inside an APK file, or null when it can't be read. */
	public static String getApkPackageName(Context context, String path) {
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
		return info == null ? null : info.packageName;
	}
}
