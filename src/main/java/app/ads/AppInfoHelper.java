/*
 * Looks up one installed package by name and fills an InstalledAppInfo with its label, package
 * name, version code and name, and the byte size of its public APK file. It walks the
 * PackageManager's installed-application list and stops at the first match. Any exception or error
 * is logged, and the object is returned anyway. Callers therefore always get a non-null result,
 * but its fields stay unset when nothing matched or the lookup failed partway.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;

public final class AppInfoHelper {
	private static String TAG = "QEventHelper";
	
	public static InstalledAppInfo getAppInfo(String packName) {
		InstalledAppInfo appInfo = new InstalledAppInfo();
		
		try {
			// StatLogger.context must be set before the first call; if it is null, the resulting
			// exception is caught below and an empty result is returned.
			PackageManager pm = StatLogger.context.getPackageManager();
			
			//获取手机内所有应用
			List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
			if(packages != null) {
				for (ApplicationInfo packageInfo : packages) {
					// 跳过未更新的系统应用
					if ((packageInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
							&& (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
						continue;
					
					if(packageInfo.packageName.equals(packName)) {
						String appFile = packageInfo.publicSourceDir;
						File file = new File(appFile);
						// Size in bytes, narrowed from the long file length to int; a
						// 5,242,880-byte APK is stored as the string "5242880".
						Integer appSize = (int)file.length(); 
						
						appInfo.appName = packageInfo.loadLabel(pm).toString();
						appInfo.packName = packageInfo.packageName;
						// If the package disappears between the scan and this call, getPackageInfo
						// throws and the catch below returns whatever fields were already set.
						appInfo.versionCode = "" + pm.getPackageInfo(packageInfo.packageName, 0).versionCode;
						appInfo.versionName = pm.getPackageInfo(packageInfo.packageName, 0).versionName;
						appInfo.appSize = String.valueOf(appSize);
						
						String tag = TAG;
						// Falls back to InstalledAppInfo.TAG when this class's tag is empty.
						if (TextUtils.isEmpty(tag)) 
							tag = InstalledAppInfo.TAG;
						if (StatLogger.debug)
							Log.d(tag, "*******************");
						if (StatLogger.debug)
							Log.d(tag, "appName: " + appInfo.appName);
						if (StatLogger.debug)
							Log.d(tag, "packName: " + appInfo.packName);
						if (StatLogger.debug)
							Log.d(tag, "versionCode: " + appInfo.versionCode);
						if (StatLogger.debug)
							Log.d(tag, "versionName: " + appInfo.versionName);
						if (StatLogger.debug)
							Log.d(tag, "appSize: " + appInfo.appSize);
						break;
					}
				}
			}
		} catch (Exception e) {
			DebugLog.logException(TAG, e);
		} catch (Error e) {
			DebugLog.logError(TAG, e);
		}
		
		return appInfo;
	}
}
