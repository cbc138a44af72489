// Stand-in for the push library's remote service (com.qihoo.psdk.remote.QRemoteService): it
// starts the push link (SessionManager) and hands RemoteServiceImpl out as its binder.
package com.qihoo.psdk.remote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ads.RemoteServiceImpl;
import app.ads.SessionManager;

public class QRemoteService extends Service {
    private RemoteServiceImpl binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new RemoteServiceImpl(this);
        SessionManager.startSession(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
