/*
 * Keeps a push connection going. Every call to startSession starts a one-off check thread, but the
 * keep-alive loop and the push init thread start only on the first call. checkSession acts only
 * when the network is up and no connection exists, and at most once every 15 seconds. It fetches a
 * host-and-port list if none has been applied yet, or when forced, then opens the long connection
 * once a host is set.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.Random;

public final class SessionManager {
   /**
    * These flags let startSession start the keep-alive loop and the push init thread once, however
    * often it is called.
    */
   private static boolean sessionCheckPending = true;
   private static boolean ipInitPending = true;
   private static long lastIpFetchTime = 0L;
   /**
    * Default is three minutes; setSessionIntervalMs changes the keep-alive thread's next wait.
    */
   static long sessionIntervalMs = 3L * 60L * 1000L;
   /**
    * Set only after a server-list line parses as host:port; until then each allowed check fetches
    * again and opens no connection.
    */
   private static boolean ipConfigured = false;

   // Picks a random "host:port" line from the server list and applies it.
   private static void fetchIpConfig(Context context) {
      try {
         String result = HttpHelper.fetch(context, ServerConfig.metadataUrl);
         String logMsg = "url: " + ServerConfig.metadataUrl + ", response: " + result;
         if (QSessionHelper.debug) {
            Log.d("QInit", logMsg);
         }

         if (!TextUtils.isEmpty(result)) {
            String[] lines = result.split("\n");
            if (lines.length > 0) {
               // A negative seed is negated so the remainder is not negative; for example, -17
               // becomes 17 and with 5 lines picks index 2.
               int seed = (new Random()).nextInt();
               if (seed < 0) {
                  seed = -seed;
               }

               int index = seed % lines.length;
               String line = lines[index];
               // A line that does not split into exactly two colon-separated parts is skipped, and
               // no other line is tried.
               if (!TextUtils.isEmpty(line) && !line.equals("\n")) {
                  String[] parts = line.split(":");
                  if (2 == parts.length) {
                     ServerConfig.setHost(parts[0]);
                     // A non-numeric port throws NumberFormatException, which the catch below
                     // logs; the host is already set by then, but ipConfigured stays false.
                     ServerConfig.setPort(Integer.parseInt(parts[1]));
                     ipConfigured = true;

                     logMsg = "seed: " + seed + ", index: " + index;
                     if (QSessionHelper.debug) {
                        Log.d("QInit", logMsg);
                     }

                     logMsg = "Push server: " + ServerConfig.getHost();
                     if (QSessionHelper.debug) {
                        Log.d("QInit", logMsg);
                     }

                     logMsg = "Push port: " + ServerConfig.getPort();
                     if (QSessionHelper.debug) {
                        Log.d("QInit", logMsg);
                     }

                     return;
                  }
               }
            }
         }
      } catch (Exception e) {
         DebugLog.logException("QInit", e);
      }

   }

   public static long getSessionIntervalMinutes() {
      return sessionIntervalMs / 60000L;
   }

   public static void setSessionIntervalMs(long ms) {
      sessionIntervalMs = ms;
   }

   public static void startSession(Context context) {
      String logMsg;
      if (QSessionHelper.debug) {
         logMsg = "Init session...";
         Log.d("QInit", logMsg);
      }

      (new SessionInitThread(context)).start();
      if (sessionCheckPending) {
         if (QSessionHelper.debug) {
            logMsg = "Check session...";
            Log.d("QInit", logMsg);
         }

         sessionCheckPending = false;
         (new SessionKeepAliveThread(context)).start();
      }

      if (ipInitPending) {
         ipInitPending = false;
         (new PushInitThread(context)).start();
      }

   }

   public static void checkSession(Context context, boolean forceUpdate) {
      if (PackageUtils.isNetworkAvailable(context)) {
         if (!RemoteSession.isConnected()) {
            long currentTime = (new Date()).getTime();
            long timeDiff = currentTime - lastIpFetchTime;
            // The timestamp is stored before the fetch, so a failed attempt still waits 15
            // seconds; checks at 0 s and 10 s run only the first.
            if (timeDiff >= 15000L) {
               lastIpFetchTime = currentTime;
               String logMsg;
               if (!ipConfigured) {
                  if (QSessionHelper.debug) {
                     logMsg = "Get ip configure...";
                     Log.d("QInit", logMsg);
                  }

                  fetchIpConfig(context);
               } else if (forceUpdate) {
                  if (QSessionHelper.debug) {
                     logMsg = "Update ip configure...";
                     Log.d("QInit", logMsg);
                  }

                  fetchIpConfig(context);
               }

               if (ipConfigured) {
                  RemoteSession.runLongConnection(context);
               }
            }
         }
      } else {
         // Without a network, the routes are reset instead.
         RemoteSession.resetRoutes();
      }

   }
}
