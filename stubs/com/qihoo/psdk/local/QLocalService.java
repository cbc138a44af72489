// Stand-in for the push library's local service (com.qihoo.psdk.local.QLocalService): it keeps
// the push library's context (PushStat.initService), binds the remote service with a QLocalSession
// as the connection (___3), and on "checkRemoteBind" binds when no bind stands and starts the
// watchdog that checks the bind.
package com.qihoo.psdk.local;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import app.ads.PushStat;
import app.ads.QLocalServiceWatchdog;
import app.ads.QLocalSession;

import com.qihoo.psdk.remote.QRemoteService;

public class QLocalService extends Service {
    public static void ___3(Context context) {
        context.bindService(new Intent(context, QRemoteService.class), new QLocalSession(context), Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushStat.initService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "checkRemoteBind".equals(intent.getAction())) {
            if (TextUtils.isEmpty(QLocalSession.getDebugInfo())) {
                ___3(this);
            }
            new QLocalServiceWatchdog(this).start();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
