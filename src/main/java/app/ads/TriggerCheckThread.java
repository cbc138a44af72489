/*
 * Runs one delayed registration check. After randDelay plus 4 s it asks the remote API, unless
 * another check started less than 5 s earlier; when not registered it calls register and checks
 * again after 15 s. Success on the retry starts a log upload.
 */
package app.ads;

import android.util.Log;

import java.util.Date;

final class TriggerCheckThread extends Thread
{
    public final void run()
    {
        try {
            sleep(4000L + QLocalSession.randDelay);
            long now = (new Date()).getTime();
            // skip the check if one ran within the last 5 seconds
            if (now - QLocalSession.lastRegisterTime >= 5000L)
            {
                // lastRegisterTime is set before the remote calls, so a trigger whose check comes
                // 3 s after this one's finds a gap under 5000 and returns at once.
                QLocalSession.lastRegisterTime = now;
                QLocalSession.connected = QLocalSession.remoteApi.isRegistered(QLocalSession.appId);
                if (QSessionHelper.debug) Log.d("QLocalSession", (new StringBuilder("ts: ")).append(TimeUtil.currentTimeString()).append(", bRegistered/trigger/init: ").append(QLocalSession.connected).toString());

                if (!QLocalSession.connected)
                {
                    QLocalSession.remoteApi.register(QLocalSession.appId, QLocalSession.channel, QLocalSession.registerId, QLocalSession.deviceId);
                    sleep(15000L);
                    QLocalSession.connected = QLocalSession.remoteApi.isRegistered(QLocalSession.appId);
                    if (QLocalSession.connected) {
						if (QSessionHelper.debug) Log.d("QLocalSession", (new StringBuilder("ts: ")).append(TimeUtil.currentTimeString()).append(", bRegister/trigger/retry: ").append(QLocalSession.connected).toString());
                    	QSessionHelper.startLogUpload(QLocalSession.context, QLocalSession.registerId);
                    }
                }
            }
        } catch (Exception e) {
            // A failure here only clears connected; no unbind or rebind follows, unlike
            // SessionCheckThread.
            QLocalSession.connected = false;
            DebugLog.logException("QLocalSession", e);
        }
    }
}
