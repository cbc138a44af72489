// Stand-in for the push library's local service (com.qihoo.psdk.local.QLocalService): the
// service that QSessionHelper.init keeps as the push library's context. Not bound by callers yet.
package com.qihoo.psdk.local;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class QLocalService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
