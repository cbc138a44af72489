// Stand-in for the push library's boot receiver (com.qihoo.psdk.local.QBootReceiver): after the
// device starts it starts the local service with "checkRemoteBind". ___3 is the library's flag that
// PushAgent reads; nothing in this project sets it.
package com.qihoo.psdk.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class QBootReceiver extends BroadcastReceiver {
    public static boolean ___3 = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, QLocalService.class).setAction("checkRemoteBind"));
    }
}
