/*
 * A background loop that uploads the stat log through StatLogger and keeps going as long as
 * StatLogger.context is non-null, sleeping before each upload.
 */
package app.ads;

final class StatLogThread extends Thread
{
  public final void run()
  {
    // first upload after 5 seconds, then once a minute
    int i = 1;
    while (StatLogger.context != null)
    {
      try
      {
        if (i != 0)
        {
          i = 0;
          sleep(5000L);
        }
        else
        {
          sleep(60000L);
        }
        // Errors from one upload, or an interrupted sleep, are logged and the loop goes on, so a
        // failed upload is retried on the next tick.
        StatLogger.sendStatLog(StatLogger.context);
      }
      catch (Exception localException)
      {
        DebugLog.logException(StatLogger.TAG, localException);
      }
      catch (Error localError)
      {
        DebugLog.logError(StatLogger.TAG, localError);
      }
    }
  }
}
