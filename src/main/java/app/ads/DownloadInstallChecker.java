/*
 * Runs on its own thread to check an install event against the recorded downloads before queuing
 * it. After a two-second pause it looks up the package, and at the first record with the same
 * package name and app size it copies that record's latest version and credit, plus the installed
 * current version, into the event's params. It then queues and stores the event; when nothing
 * matches, the event is dropped.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamead.event.QEventService;

final class DownloadInstallChecker
  extends Thread
{
  private final EventEntity event;
  
  DownloadInstallChecker(EventEntity event)
  {
    this.event = event;
  }
  
  @Override
  public final void run()
  {
    if (this.event.params == null || TextUtils.isEmpty((CharSequence)this.event.params.get("packName"))) {
      return;
    }
    try
    {
      // An interrupted sleep is only logged, and the check goes on.
      sleep(2000L);
    }
    catch (Exception e)
    {
      DebugLog.logException(DownApkManager.TAG, e);
    }
    InstalledAppInfo appInfo = AppInfoHelper.getAppInfo((String)this.event.params.get("packName"));
    for (int i = 0; i < DownApkManager.downApkList.size(); i++)
    {
      EventBean bean = DownApkManager.downApkList.get(i);
      if (StatLogger.debug) {
        Log.d(DownApkManager.TAG, "downApkList[" + i + "].packName: " + bean.packName + ", appSize: " + bean.appSize);
      }
      // 包名与安装包大小一致，说明是已记录的下载任务
      if ((bean.packName.equals(appInfo.packName)) && (bean.appSize.equals(appInfo.appSize)))
      {
        this.event.params.put("lvc", bean.latestVersionCode);
        this.event.params.put("lvn", bean.latestVersionName);
        this.event.params.put("cvc", appInfo.versionCode);
        this.event.params.put("cvn", appInfo.versionName);
        this.event.params.put("credit", bean.credit);
        DownApkManager.pendingEvents.add(this.event);
        this.event.attachTag(DownApkManager.TAG);
        EventStore.saveEvents(QEventService.___3, DownApkManager.TAG);
        return;
      }
    }
  }
}
