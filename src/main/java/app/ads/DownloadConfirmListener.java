/*
 * Dialog click handler that either closes the confirming activity or starts a background download.
 * The positive button dismisses the dialog and finishes the activity. The negative button checks
 * network availability and free storage, and only when both pass does it build a DownloadTask from
 * the stored fields, run it on a new DownloadThread, and then close the dialog and activity.
 * Failures in either branch are logged, not rethrown.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.qihoo.psdk.app.QStatActivity;

public final class DownloadConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * Two activity references are kept: the first is finished when the dialog closes, and the
     * second is the Context for the checks, toasts and the download.
     */
    public DownloadConfirmListener(QStatActivity qstatactivity, QStatActivity qstatactivity1, String appName, DownloadTaskInfo info, int notifyId, String savePath, String statsId)
    {
        activity = qstatactivity;
        context = qstatactivity1;
        this.appName = appName;
        this.info = info;
        this.notifyId = notifyId;
        this.savePath = savePath;
        this.statsId = statsId;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // This button only closes; no download is started here.
        if(i == DialogInterface.BUTTON_POSITIVE)
        {
            if(QSessionHelper.debug)
                Log.d("QStatActivity", "Cancel...");
            // Exceptions and Errors from dismissing or finishing are caught separately and logged,
            // so the click callback never throws.
            try
            {
                dialoginterface.dismiss();
                activity.finish();
            }
            catch(Exception e)
            {
                DebugLog.logException("QStatActivity", e);
            }
            catch(Error e1)
            {
                DebugLog.logError("QStatActivity", e1);
            }
            return;
        }
        if(i == DialogInterface.BUTTON_NEGATIVE)
        {
            if(QSessionHelper.debug)
                Log.d("QStatActivity", "OK...");
            try
            {
                // With no network, a long toast is shown and the dialog stays open, and the
                // activity is not finished.
                if(PackageUtils.isNetworkAvailable(context))
                {
                    // Free space must be strictly above zero; at 0 a different long toast is shown
                    // and the dialog stays open.
                    if(LogUtils.getSdCardFreeSpace() > 0L)
                    {
                        DownloadTask downloadtask = new DownloadTask(context, appName, info, notifyId, savePath, statsId);
                        (new DownloadThread(downloadtask)).start();
                        dialoginterface.dismiss();
                        activity.finish();
                        return;
                    }
                    Toast.makeText(context, "\u5F53\u524DSD\u5361\u4E0D\u53EF\u7528\uFF0C\u8BF7\u68C0\u67E5\u60A8\u7684SD\u5361!", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(context, "\u5F53\u524D\u7F51\u7EDC\u73AF\u5883\u4E0D\u53EF\u7528\uFF0C\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC\u8BBE\u7F6E!", Toast.LENGTH_LONG).show();
            }
            catch(Exception e)
            {
                DebugLog.logException("QStatActivity", e);
            }
            catch(Error e1)
            {
                DebugLog.logError("QStatActivity", e1);
            }
        }
    }

    private final Context context;
    private final String appName;
    final QStatActivity activity;
    private final DownloadTaskInfo info;
    private final int notifyId;
    private final String savePath;
    private final String statsId;
}
