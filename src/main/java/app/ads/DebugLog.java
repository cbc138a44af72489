/*
 * Logging that runs only while QSessionHelper.debug is set: it prints the stack trace and logs the
 * throwable, Errors at error level with an "err: " prefix and Exceptions at warning level with
 * "ex: ".
 */
package app.ads;

import android.util.Log;

public final class DebugLog
{

    public static void logError(String tag, Error error)
    {
        if(QSessionHelper.debug)
        {
            error.printStackTrace();
            Log.e(tag, (new StringBuilder("err: ")).append(error.toString()).toString());
        }
    }

    public static void logException(String tag, Exception exception)
    {
        if(QSessionHelper.debug)
        {
            exception.printStackTrace();
            Log.w(tag, (new StringBuilder("ex: ")).append(exception.toString()).toString());
        }
    }
}
