// Stand-in for the push library's receiver of "com.qihoo.psdk.action.notify", the broadcast of
// each push. A payload that offers an APK, a JSON object with its "url" (and "name", "size" in
// bytes, "appId", "version", "msgId", "text"), opens QStatActivity with it; others are left to the app.
package com.qihoo.psdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.DebugLog;

import org.json.JSONObject;

public class QNotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String payload = intent.getStringExtra("payload");
            if (payload != null && payload.startsWith("{") && new JSONObject(payload).has("url")) {
                context.startActivity(new Intent(context, QStatActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("payload", payload));
            }
        } catch (Exception e) {
            DebugLog.logException("QNotifyReceiver", e);
        }
    }
}
