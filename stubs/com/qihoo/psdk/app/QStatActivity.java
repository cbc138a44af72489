// Stand-in for the push library's download activity (com.qihoo.psdk.app.QStatActivity): it asks
// whether to download a pushed APK offer (QNotifyReceiver's payload), with DownloadConfirmListener
// on its buttons (the OK text on the negative one, as the listener reads them). A tap on a download
// notification opens it again with that notification's id: it asks again for the same offer, and OK
// goes on from the partial file.
package com.qihoo.psdk.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import app.ads.DebugLog;
import app.ads.DownloadConfirmListener;
import app.ads.DownloadTaskInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QStatActivity extends Activity {
    private static final Map<Integer, String> offers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payload = getIntent().getStringExtra("payload");
        if (payload == null) {
            payload = offers.get(getIntent().getIntExtra("notifyId", 0));
        }
        try {
            JSONObject offer = new JSONObject(payload);
            DownloadTaskInfo info = new DownloadTaskInfo();
            info.name = offer.optString("name");
            info.url = offer.getString("url");
            info.fileSize = offer.optLong("size");
            info.appId = offer.optString("appId");
            info.appVersion = offer.optString("version");
            int notifyId = info.url.hashCode();
            offers.put(notifyId, payload);
            String file = new File(Environment.getExternalStorageDirectory(), "qhpush/" + Uri.parse(info.url).getLastPathSegment()).getPath();
            DownloadConfirmListener listener = new DownloadConfirmListener(this, this, info.name, info, notifyId, file, offer.optString("msgId"));
            new AlertDialog.Builder(this).setTitle(info.name).setMessage(offer.optString("text"))
                    .setNegativeButton("下载", listener).setPositiveButton("取消", listener).setCancelable(false).show();
        } catch (Exception e) {
            DebugLog.logException("QStatActivity", e);
            finish();
        }
    }
}
