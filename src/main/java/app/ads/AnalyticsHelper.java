/*
 * Tracks activity sessions and fetches online configuration through two static singletons that
 * share one SessionState. onResume records the resuming activity's class name and starts a
 * SessionTask. onPause starts its own SessionTask only when the pausing activity has that same
 * class name, so each onPause needs a matching onResume before it. Online settings are read back
 * from a per-package private preferences file, and updateOnlineConfig refreshes them on a
 * background thread. Each public method except getOnlineSetting catches its own exceptions and
 * logs them instead of throwing.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.hkst.babaxiong.MainActivity;

public final class AnalyticsHelper {
    
    private static final SessionState sessionInfo = new SessionState();
    private static final OnlineConfigManager onlineConfigAgent = new OnlineConfigManager();
    
    static {
        // Runs once at class load, so the manager already holds this shared state before any
        // public method can be called.
        onlineConfigAgent.sessionInfo = sessionInfo;

    }    
    
    public static void onPause(final MainActivity context) {
        try {
            if (context == null) {
                AnalyticsLogger.log("MobclickAgent", "unexpected null context in onPause");
            } else {
                String activityName = context.getClass().getName();
                // A pause from a different activity than the one last resumed, e.g. A resumed then
                // B paused, is only logged and starts no task.
                if (!activityName.equals(sessionInfo.activityName)) {
                    AnalyticsLogger.log("MobclickAgent", "onPause() called without context from corresponding onResume()");
                    return;
                }
                sessionInfo.new SessionTask(context, 0).start();
            }
        } catch (Exception ex) {
            AnalyticsLogger.log("MobclickAgent", "Exception occurred in Mobclick.onRause(). ", ex);
        }
    }

    public static void onResume(final MainActivity context) {
        try {
            if (context == null) {
                AnalyticsLogger.log("MobclickAgent", "unexpected null context in onResume");
            } else {
                sessionInfo.activityName = context.getClass().getName();
            }
            // This line runs even for a null context; the recorded activity name then stays as it
            // was.
            sessionInfo.new SessionTask(context, 1).start();
        } catch (Exception ex) {
            AnalyticsLogger.log("MobclickAgent", "Exception occurred in Mobclick.onResume(). ", ex);
        }
    }

    public static String getOnlineSetting(final Context context, final String key) {
    	SharedPreferences sharedPref = context.getSharedPreferences("mobclick_agent_online_setting_"+context.getPackageName(), Context.MODE_PRIVATE);
        // Returns an empty string when the key has never been stored.
        return sharedPref.getString(key, "");
    }

    public static void updateOnlineConfig(final MainActivity context) {
        try {
            if (context == null) {
                AnalyticsLogger.log("MobclickAgent", "unexpected null context in updateOnlineConfig");
                return;
            }
            OnlineConfigManager.UpdateTask task = onlineConfigAgent.new UpdateTask(context);
            // Runs the update off the calling thread and returns at once.
            new Thread(task).start();
            return;
        } catch (Exception ex) {
            AnalyticsLogger.log("MobclickAgent", "exception in updateOnlineConfig");
            return;
        }
    }
}
