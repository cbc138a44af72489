/*
 * Broadcast receiver that finishes the held activity when it receives the
 * "cn.u360.lightapp.PACKAGE_FINISH" action.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qihoo.gamead.activity.LightAppActivity;

public final class PackageFinishReceiver extends BroadcastReceiver {
    final LightAppActivity activity;

    public PackageFinishReceiver(LightAppActivity lightAppActivity) {
        this.activity = lightAppActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // isEmpty is checked first, so a null action never reaches equals; null intents and
            // any other action are ignored.
            if (!TextUtils.isEmpty(action) && action.equals("cn.u360.lightapp.PACKAGE_FINISH")) {
                this.activity.finish();
            }
        }
    }
}
