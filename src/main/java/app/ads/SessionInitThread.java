/*
 * Runs a single session check on a background thread with forceUpdate false. Any Exception or
 * Error is logged under the QInit tag, so it does not escape the thread uncaught.
 */
package app.ads;

import android.content.Context;

final class SessionInitThread extends Thread {
   private final Context context;

   SessionInitThread(Context ctx) {
      this.context = ctx;
   }

   @Override
   public final void run() {
      try {
         SessionManager.checkSession(this.context, false);
      } catch (Exception e) {
         DebugLog.logException("QInit", e);
      } catch (Error error) {
         DebugLog.logError("QInit", error);
      }

   }
}
