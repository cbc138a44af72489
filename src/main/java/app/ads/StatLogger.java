/*
 * Uploads the locally stored stat log. init keeps the first Context, runs GameAdUtils setup and
 * starts one StatLogThread, which calls sendStatLog over and over. sendStatLog posts the log
 * file's text to the configured URL and reports success only when the server confirms it.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import org.json.JSONObject;

public final class StatLogger
{
  /**
   * Set once by init; while it is non-null, StatLogThread keeps running.
   */
  public static Context context = null;
  public static boolean debug = false;
  public static int maxRetries = 3;
  static String TAG = "QSession";

  static boolean sendStatLog(Context paramContext)
  {
    boolean uploaded = false;
    try
    {
      String str;
      // The upload is skipped, and false returned, when there is no network or the log file is
      // empty.
      if (PackageUtils.isNetworkAvailable(paramContext) && !TextUtils.isEmpty(str = GameAdUtils.readText(GameAdUtils.getLogFilePath(paramContext))))
      {
        String dataLine = "logData: " + GameAdUtils.normalize(str);
        if (debug)
          Log.d(TAG, dataLine);
        // The upload URL comes from EventStore under the key logUrl, with a built-in default when
        // none is stored.
        String url = EventStore.get(paramContext, "logUrl", "http://ad.dev.360.cn/sendstat");
        String response = GameAdUtils.normalize(HttpHelper.post(paramContext, url, str));
        String responseLine = "logUrl: " + url + ", response: " + response;
        if (debug)
          Log.d(TAG, responseLine);
        JSONObject json;
        // Success needs a non-empty reply ending in } whose res is ok in any case: {"res":"OK"}
        // counts, while {"res":"fail"} or a reply without res does not. The && order means the
        // JSON is parsed only after the first two checks pass.
        if (!TextUtils.isEmpty(response) && (response.endsWith("}")) && !(json = new JSONObject(response)).isNull("res") && (json.getString("res").toLowerCase().equals("ok")))
        {
          uploaded = true;
          // uploaded successfully, drop the local log
          new File(GameAdUtils.getLogFilePath(paramContext)).delete();
          GameAdUtils.clearLogs(paramContext);
        }
      }
    }
    catch (Exception localException)
    {
      // An unparsable reply's JSONException lands here, returns false and leaves the log for the
      // next try.
      DebugLog.logException(TAG, localException);
    }
    catch (Error localError)
    {
      DebugLog.logError(TAG, localError);
    }
    return uploaded;
  }

  /**
   * Only the first call does anything; later calls keep the original context and do not start a
   * second thread. Errors are logged, not thrown.
   */
  public static void init(Context paramContext)
  {
    try
    {
      if (context == null)
      {
        context = paramContext;
        if (debug)
          Toast.makeText(paramContext, "您使用的是Debug版的360广告SDK v1.3.0.140724", Toast.LENGTH_LONG).show();
        GameAdUtils.setup(paramContext);
        new StatLogThread().start();
      }
    }
    catch (Exception localException)
    {
      DebugLog.logException(TAG, localException);
    }
    catch (Error localError)
    {
      DebugLog.logError(TAG, localError);
    }
  }
}
