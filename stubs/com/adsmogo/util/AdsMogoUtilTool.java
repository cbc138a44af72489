// Stand-in for the ad-mediation library's tool box (com.adsmogo.util.AdsMogoUtilTool): an ad
// service, not rebuilt.
package com.adsmogo.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.security.MessageDigest;

public class AdsMogoUtilTool {
	/** The package name inside an APK file, or null when it can't be read. */
	public static String getApkPackageName(Context context, String path) {
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
		return info == null ? null : info.packageName;
	}

	/** The MD5 digest of the text, in hex: a request's signature. */
	public static String convertToHex(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
