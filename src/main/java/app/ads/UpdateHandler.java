package app.ads;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.controller.service.CountService;
import com.adsmogo.controller.service.UpdateService;
import com.adsmogo.util.AdsMogoUtilTool;
import com.adsmogo.util.L;

/**
 * Handles download results posted for an UpdateService. Each message carries a DownloadInfo in obj
 * and a notification ID in arg1. A what of 0 turns the notification into a tap-to-install prompt
 * and starts CountService to report the download. A what of 1 shows the "faild" text from the
 * message's data bundle as a toast and in the notification. Every path, unknown codes included,
 * writes back UpdateService.c minus one and, once that reaches zero, calls stopService with
 * UpdateService.d.
 */
public final class UpdateHandler extends Handler {
    private UpdateService service;

    public UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        // obj must be a DownloadInfo; any other type throws ClassCastException.
        DownloadInfo info = (DownloadInfo) paramMessage.obj;
        Notification localNotification = info.notification;
        String durl = info.durl;
        String rurl = info.rurl;
        String iurl = info.iurl;
        String path = info.path;
        switch (paramMessage.what) {
            case 0:
                Uri i = Uri.fromFile(info.file);
                Intent installIntent = new Intent();
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.setAction("android.intent.action.VIEW");
                // Tapping the notification opens the downloaded file with the package-archive MIME
                // type, so the system installer handles it.
                installIntent.setDataAndType(i, "application/vnd.android.package-archive");
                PendingIntent pendingintent = PendingIntent.getActivity(service, 0, installIntent, 0);
                localNotification.flags = Notification.FLAG_AUTO_CANCEL;
                localNotification.defaults = Notification.DEFAULT_SOUND;
                // -1 equals Notification.STREAM_DEFAULT, so the sound plays on the default stream.
                localNotification.audioStreamType = -1;
                localNotification.icon = android.R.drawable.stat_sys_download_done;
                localNotification.setLatestEventInfo(service, null, "下载完成,点击安装", pendingintent);
                // Posting under arg1 replaces any notification already shown with the same ID.
                UpdateService.a(service).notify(paramMessage.arg1, localNotification);
                if (!TextUtils.isEmpty(durl)) {
                    // The status code only feeds this debug log line and is not acted on.
                    L.d("AdsMOGO SDK", "durlSpection ResponseCode is " + new AdsMogoNetWorkHelper().getStatusCodeByGetType(durl) + "  " + path);
                }
                // The report starts if any one of iurl, rurl or path is non-empty. Empty ones are
                // still passed as extras.
                if (!TextUtils.isEmpty(iurl) || !TextUtils.isEmpty(rurl) || !TextUtils.isEmpty(path)) {
                    Intent intent = new Intent(service, CountService.class);
                    intent.putExtra("rurl", rurl);
                    intent.putExtra("iurl", iurl);
                    intent.putExtra("pkg", path);
                    intent.putExtra("package_time", System.currentTimeMillis());
                    service.startService(intent);
                }
                // A second report runs only when the intent from UpdateService.b carries isAduu
                // set to true. It reads the package name from the downloaded APK and forwards that
                // intent's uuid, reqid and adid.
                if (UpdateService.b(service) != null && UpdateService.b(service).getBooleanExtra("isAduu", false)) {
                    String pack = AdsMogoUtilTool.getApkPackageName(service, info.file.getPath());
                    Intent serviceIntent = new Intent(service, CountService.class);
                    serviceIntent.putExtra("package_name", pack);
                    serviceIntent.putExtra("package_time", System.currentTimeMillis());
                    serviceIntent.putExtra("isAduu", true);
                    serviceIntent.putExtra("uuid", UpdateService.b(service).getStringExtra("uuid"));
                    serviceIntent.putExtra("reqid", UpdateService.b(service).getStringExtra("reqid"));
                    serviceIntent.putExtra("adid", UpdateService.b(service).getStringExtra("adid"));
                    service.startService(serviceIntent);
                }
                UpdateService.a(service, UpdateService.c(service) - 1);
                if (UpdateService.c(service) == 0) {
                    service.stopService(UpdateService.d(service));
                    return;
                }
                return;
            case 1:
                String errorMessage = paramMessage.getData().getString("faild");
                Toast.makeText(service, errorMessage, Toast.LENGTH_SHORT).show();
                // The error notification keeps the success notification's flags, sound and icon;
                // only its text and intent differ.
                Intent errorIntent = new Intent();
                PendingIntent errorPendingIntent = PendingIntent.getActivity(service, 0, errorIntent, 0);
                localNotification.flags = Notification.FLAG_AUTO_CANCEL;
                localNotification.defaults = Notification.DEFAULT_SOUND;
                localNotification.audioStreamType = -1;
                localNotification.icon = android.R.drawable.stat_sys_download_done;
                localNotification.setLatestEventInfo(service, null, errorMessage, errorPendingIntent);
                UpdateService.a(service).notify(paramMessage.arg1, localNotification);
                UpdateService.a(service, UpdateService.c(service) - 1);
                if (UpdateService.c(service) == 0) {
                    service.stopService(UpdateService.d(service));
                    return;
                }
                return;
        }
        // Reached only for what values other than 0 and 1, which still decrement the value and may
        // stop the service.
        UpdateService.a(service, UpdateService.c(service) - 1);
        if (UpdateService.c(service) == 0) {
            service.stopService(UpdateService.d(service));
            return;
        }
    }
}
