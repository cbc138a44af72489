/*
 * Static entry points for push statistics: service setup goes to QSessionHelper, single events are
 * queued on EventQueue, and a stats thread is started at most once per 30 seconds.
 */
package app.ads;

import android.content.Context;

import com.qihoo.psdk.local.QLocalService;

import java.util.Date;
import java.util.HashMap;

public final class PushStat
{
  static String TAG = "QHPushStat";
  private static long lastStatTime = 0L;

  public static void initService(QLocalService paramQLocalService)
  {
    QSessionHelper.init(paramQLocalService);
  }

  public static void sendStat(String paramString, HashMap paramHashMap)
  {
    EventQueue.enqueue(new StatEvent(paramString, paramHashMap));
  }

  /**
   * A thread starts only when more than 30000 ms have passed since the last start: a start at time
   * t blocks a call at t+20 s, but a call at t+31 s starts another. Because lastStatTime begins at
   * 0, the first call always starts one.
   */
  public static void startStatIfDue(Context paramContext)
  {
    long l = new Date().getTime();
    if (l - lastStatTime > 30000L)
    {
      lastStatTime = l;
      new PushStatThread(paramContext).start();
    }
  }
}
