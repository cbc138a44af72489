/*
 * Loops on a background thread: it sleeps for the session interval, runs a session check without a
 * forced update, and logs the time and connection state when debug is on. The interval is read
 * again before each sleep. Any Exception or Error, including an interrupt during the sleep, is
 * logged and ends the loop.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

final class SessionKeepAliveThread extends Thread {
   private final Context context;

   SessionKeepAliveThread(Context ctx) {
      this.context = ctx;
   }

   @Override
   public final void run() {
      try {
         while(true) {
            sleep(SessionManager.sessionIntervalMs);
            SessionManager.checkSession(this.context, false);
            String logMsg = "currentTime: " + TimeUtil.currentTimeString() + ", status: " + RemoteSession.isConnected();
            if (QSessionHelper.debug) {
               Log.d("QInit", logMsg);
            }
         }
      } catch (Exception e) {
         DebugLog.logException("QInit", e);
      } catch (Error error) {
         DebugLog.logError("QInit", error);
      }

   }
}
