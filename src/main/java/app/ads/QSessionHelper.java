/*
 * Static helpers for a push session. init stores the service as the shared appContext once and
 * starts setup, and sendLog posts a log string to a URL that can be configured. A reply counts as
 * success only when it ends in '}' and its res field equals ok in any letter case; then the stored
 * logs are cleared and, for push logs, the log file is deleted as well. Exceptions and errors are
 * logged, not thrown, and sendLog returns false for them.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qihoo.psdk.local.QLocalService;

import java.io.File;
import java.util.Vector;

import org.json.JSONObject;

public final class QSessionHelper
{
    /**
     * When true, logs go to Logcat and init shows a toast.
     */
    public static boolean debug = false; 
    public static Vector pendingLogs;
    static String TAG = "QSession";
    public static Context appContext;

    static
    {
        pendingLogs = new Vector();
        appContext = null;
    }

    static boolean sendLog(Context context, String log, boolean isPushLog)
    {
        try {
	        if (!PackageUtils.isNetworkAvailable(context) || TextUtils.isEmpty(log))
	        {
	            return false;
	        }
	
	        if(isPushLog) {
                if(debug) Log.d(TAG, "pushLog: " + GameAdUtils.normalize(log));
            } else {
                if(debug) Log.d(TAG, "regLog: " + GameAdUtils.normalize(log));
            }
	
	        // The URL is read from session preferences under logUrl and falls back to the built-in
	        // default.
	        String logUrl = SessionPrefs.readSessionString(context, "logUrl", "http://ps.dev.360.cn/sendstat");
	        String response = GameAdUtils.normalize(HttpHelper.post(context, logUrl, log));
	        if(debug) Log.d(TAG, (new StringBuilder("logUrl: ")).append(logUrl).append(", response: ").append(response).toString());
	
	        // A reply that does not end in '}' is not parsed, and the method returns false.
	        if (!TextUtils.isEmpty(response) && response.endsWith("}"))
	        {
	            JSONObject jsonobject = new JSONObject(response);
	            if (!jsonobject.isNull("res") && jsonobject.getString("res").toLowerCase().equals("ok"))
	            {
	                if (isPushLog)
	                {
	                    File file = new File(LogUtils.getLogFilePath(context));
	                    file.delete();
	                }
	
	                LogUtils.clearLogs(context);
	                return true;
	            }
	        }
        } catch (Exception e) {
            DebugLog.logException(TAG, e);
        } catch (Error err) {
            DebugLog.logError(TAG, err);
        }
        return false;
    }

    public static void startLogUpload(Context context, String s)
    {
        (new LogUploadThread(context, s)).start();
    }

    public static void init(QLocalService service)
    {
        try {
	        // Any later init is ignored once appContext is set, so the first service passed stays
	        // in use.
	        if (appContext != null)
	        {
	            return;
	        }
	
	        appContext = service;
	        if(debug) Toast.makeText(appContext, "您使用的是Debug版的360推送SDK v1.1.1.140716", Toast.LENGTH_LONG).show();
	
	        LogUtils.setup(appContext);
	        (new SessionInitThread(appContext)).start();        
        } catch (Exception e) {
            DebugLog.logException(TAG, e);
        } catch (Error err) {
            DebugLog.logError(TAG, err);
        }
    }
}
