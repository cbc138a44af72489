/*
 * Background loop that polls the foreground package every two seconds while QEventService.___3 is
 * non-null. When the foreground package changes, it looks for that package in
 * DownApkManager.downApkList. If the matching entry's recorded appSize equals the installed APK
 * size from AppInfoHelper, it reports "360ad_down_active" and queues the same event with version
 * and credit fields. It then removes the entry and saves the list. Any exception or error is
 * logged and ends the loop.
 */
package app.ads;

import android.util.Log;

import com.qihoo.gamead.event.QEventService;

import java.util.HashMap;
import java.util.Map;

public final class PackageMonitorThread extends Thread {
	public final void run() {
		try {
			String prevTopApp = "";
			
			// Setting QEventService.___3 to null stops the loop after the current sleep.
			while (QEventService.___3 != null) {
				String currentTopApp = GameAdUtils.getTopPackageName(QEventService.___3);
				// Entries are checked only when the foreground package changes, so an app that
				// stays in front is checked once.
				if (!prevTopApp.equals(currentTopApp)) {
					for (int i = 0; i < DownApkManager.downApkList.size(); i++) {
						EventBean dab = DownApkManager.downApkList.get(i);
						
						String tag = QEventService.___3();
						String msg = "currentTopApp: " + currentTopApp + ", dab.packName: " + dab.packName;
						if (StatLogger.debug)
							Log.d(tag, msg);
						
						if (currentTopApp.equals(dab.packName)) {
							InstalledAppInfo appInfo = AppInfoHelper.getAppInfo(currentTopApp);
							
							String sizeTag = QEventService.___3();
							String sizeMsg = "dab.appSize: " + dab.appSize + ", appInfo.appSize: " + appInfo.appSize;
							if (StatLogger.debug)
								Log.d(sizeTag, sizeMsg);
							
							// Sizes are compared as decimal strings. If the installed size
							// differs, the entry stays listed and is checked again the next time
							// the app comes to the front.
							if(dab.appSize.equals(appInfo.appSize))
							{
								Map<String, Object> eventParam = new HashMap<String, Object>();
								eventParam.put("packName", dab.packName);
								eventParam.put("lvc", dab.latestVersionCode);
								eventParam.put("lvn", dab.latestVersionName);
								eventParam.put("cvc", dab.currentVersionCode);
								eventParam.put("cvn", dab.currentVersionName);
								eventParam.put("credit", dab.credit);
								QEventService.___5(QEventService.___3, "360ad_down_active", dab.packName, DownApkManager.getCredit(dab.packName));
								QihooEventSender.queueEvent(QEventService.___3, "360ad_down_active", eventParam);
								// The break below exits the index loop right after this removal,
								// so the shifted indices are never used.
								DownApkManager.downApkList.remove(dab);
								DownApkManager.save();
							}
							
							// Stops at the first entry with this package name, whether or not the
							// sizes matched.
							break;
						}
					}
					prevTopApp = currentTopApp;
				}
				
				sleep(2000);
			}
		} 
		catch (Exception e) {
			DebugLog.logException(QEventService.___3(), e);
		} catch (Error e) {
			DebugLog.logError(QEventService.___3(), e);
		}
	}
}
