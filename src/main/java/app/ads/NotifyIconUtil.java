/*
 * Resolves a drawable resource ID by name in the calling app's package. When no drawable has that
 * name, it falls back to the app's icon. Exceptions and errors are logged, and in that case the
 * result stays 0.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class NotifyIconUtil {
	/**
	 * 获取drawable的id，找不到时返回应用图标的id
	 * @param name drawable的名称
	 * @return  drawable的id
	 */
	public static int getDrawableId(Context context, String name) {
		PackageManager pm = null;
		String packageName = "";
		int intentIcon = 0;
		try {
			pm = context.getPackageManager();
			packageName = context.getPackageName();
			intentIcon = context.getResources().getIdentifier(name, "drawable", packageName);
		} catch (Exception e) {
			DebugLog.logException("QNotifyProcess", e);
		} catch (Error error) {
			DebugLog.logError("QNotifyProcess", error);
		}

		//获取应用图标
		if (intentIcon == 0) {
			try {
				intentIcon = pm.getPackageInfo(packageName, 0).applicationInfo.icon;
				String msg = "pkg: " + packageName + ", id: " + intentIcon;
				if(QSessionHelper.debug){
					Log.d("QNotifyProcess", msg);
				}
			} catch (Exception e) {
				DebugLog.logException("QNotifyProcess", e);
			} catch (Error error) {
				DebugLog.logError("QNotifyProcess", error);
			}
		}
		return intentIcon;
	}
}
