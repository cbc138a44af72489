package app.ads;

import android.util.Log;

/**
 * Log output of the statistics code (AnalyticsHelper and the session records).
 */
public final class AnalyticsLogger {

    /**
     * Messages go out at info level. With an exception they go out at error level.
     */
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message, Exception ex) {
        Log.e(tag, message, ex);
    }
}
