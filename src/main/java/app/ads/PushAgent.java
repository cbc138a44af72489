/*
 * Starts the push service once per process and, unless QBootReceiver's flag is set, logs the push
 * register id, starts stats if due and asks the local service to check its remote binding.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.psdk.local.QBootReceiver;
import com.qihoo.psdk.local.QLocalService;

public final class PushAgent
{
  /**
   * The first Context passed is kept for the life of the process; later calls reuse it and do not
   * start the service again.
   */
  private static Context appContext = null;

  public static void startPush(Context paramContext)
  {
    try
    {
      if (appContext == null)
      {
        appContext = paramContext;
        appContext.startService(new Intent(appContext, QLocalService.class));
      }
      // With the flag set, nothing runs beyond the first-call service start.
      if (!QBootReceiver.___3)
      {
        Context localContext = appContext;
        String appId = GameAdUtils.getMetaData(localContext, "QHOPENSDK_APPID");
        Log.d("QPushAgent", "-->\"360 push registerId\": " + TimeUtil.getRegisterId(localContext, appId, localContext.getPackageName()));
        PushStat.startStatIfDue(paramContext);
        Intent localIntent = new Intent(appContext, QLocalService.class);
        localIntent.setAction("checkRemoteBind");
        paramContext.startService(localIntent);
        return;
      }
    }
    catch (Exception localException)
    {
      // Any exception is logged, not thrown, so a push failure never reaches the caller.
      DebugLog.logException("QPushAgent", localException);
    }
  }
}
