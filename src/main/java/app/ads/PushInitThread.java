package app.ads;

import android.content.Context;

/**
 * Started once with the first session (SessionManager.ipInitPending): the one caller of the
 * forced path of checkSession. It waits out the 15 s between tries, so that when the first try
 * did not connect, the server list is fetched again and another host tried.
 */
final class PushInitThread extends Thread {
   private final Context context;

   PushInitThread(Context ctx) {
      this.context = ctx;
   }

   @Override
   public final void run() {
      try {
         // Waits the 15 s between tries before forcing a check; an interrupt ends the thread
         // through the catch, with no check.
         sleep(15000L);
         SessionManager.checkSession(this.context, true);
      } catch (Exception e) {
         DebugLog.logException("QInit", e);
      } catch (Error error) {
         DebugLog.logError("QInit", error);
      }
   }
}
