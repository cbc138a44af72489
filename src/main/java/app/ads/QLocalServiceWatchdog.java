/*
 * Thread that waits five seconds and then checks QLocalSession.getDebugInfo: a null or empty
 * result kills the current process, and any other result only logs success when
 * QSessionHelper.debug is set. Any exception is passed to DebugLog.logException instead.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo.psdk.local.QLocalService;

public final class QLocalServiceWatchdog extends Thread
{
  final QLocalService service;

  public QLocalServiceWatchdog(QLocalService paramQLocalService)
  {
    this.service = paramQLocalService;
  }

  @Override
  public final void run()
  {
    try
    {
      // An interrupt during this sleep throws, so the catch block runs and both the check and the
      // kill are skipped.
      sleep(5000L);
      // Kills the process if the remote service has not been bound after the delay.
      if (TextUtils.isEmpty(QLocalSession.getDebugInfo()))
      {
        if (QSessionHelper.debug)
          Log.w("QLocalService", "Warning, check bind remote service fail!");
        android.os.Process.killProcess(android.os.Process.myPid());
        return;
      }
      if (QSessionHelper.debug)
        Log.d("QLocalService", "Check bind remote service success!");
      return;
    }
    catch (Exception localException)
    {
      DebugLog.logException("QLocalService", localException);
    }
  }
}
