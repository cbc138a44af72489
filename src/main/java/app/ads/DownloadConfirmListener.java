package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.qihoo.psdk.app.QStatActivity;

public final class DownloadConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    public DownloadConfirmListener(QStatActivity qstatactivity, QStatActivity qstatactivity1, String s, DownloadTaskInfo downloadtaskinfo, int i, String s1, String s2)
    {
        activity = qstatactivity;
        context = qstatactivity1;
        downloadUrl = s;
        dialogConfig = downloadtaskinfo;
        mode = i;
        savePath = s1;
        fileName = s2;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(i == -1)
        {
            if(QSessionHelper.debug)
                Log.d("QStatActivity", "Cancel...");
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
        if(i == -2)
        {
            if(QSessionHelper.debug)
                Log.d("QStatActivity", "OK...");
            try
            {
                if(PackageUtils.isNetworkAvailable(context))
                {
                    if(LogUtils.getSdCardFreeSpace() > 0L)
                    {
                        DownloadTask downloadtask = new DownloadTask(context, downloadUrl, dialogConfig, mode, savePath, fileName);
                        (new DownloadThread(downloadtask)).start();
                        dialoginterface.dismiss();
                        activity.finish();
                        return;
                    }
                    Toast.makeText(context, "\u5F53\u524DSD\u5361\u4E0D\u53EF\u7528\uFF0C\u8BF7\u68C0\u67E5\u60A8\u7684SD\u5361!", 1).show();
                    return;
                }
                Toast.makeText(context, "\u5F53\u524D\u7F51\u7EDC\u73AF\u5883\u4E0D\u53EF\u7528\uFF0C\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC\u8BBE\u7F6E!", 1).show();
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
    private final String downloadUrl;
    final QStatActivity activity;
    private final DownloadTaskInfo dialogConfig;
    private final int mode;
    private final String savePath;
    private final String fileName;
}
