/*
 * Checks whether the app is registered with the remote API for as long as the session stays bound.
 * It first waits randDelay plus 4 s, then 60 s between checks, and stops once registered. When not
 * registered it calls register, waits 15 s and checks again; success there calls onRegistered and
 * starts a log upload. Results go to the shared static QLocalSession.connected, and an exception
 * or error unbinds the session and clears that flag.
 */
package app.ads;

import android.util.Log;

final class SessionCheckThread extends Thread
{
    final QLocalSession session;

    SessionCheckThread(QLocalSession qlocalsession)
    {
        super();
        session = qlocalsession;
    }

    public final void run()
    {
        boolean firstCheck = true;
        try {
            // keep checking the registration while bound to the remote service
            while (session.bindRemote)
            {
                if (firstCheck)
                {
                    firstCheck = false;
                    Thread.sleep(QLocalSession.randDelay + 4000);
                } else {
                    sleep(60000L);
                }
                // If this check already finds the app registered, the loop breaks without calling
                // onRegistered or starting an upload.
                QLocalSession.connected = QLocalSession.remoteApi.isRegistered(QLocalSession.appId);
                if (QSessionHelper.debug) {
                    Log.d("QLocalSession", "ts: " + TimeUtil.currentTimeString() + ", bRegistered/check/init: " + QLocalSession.connected);
                }
                if (QLocalSession.connected)
                    break;
                QLocalSession.remoteApi.register(QLocalSession.appId, QLocalSession.channel, QLocalSession.registerId, QLocalSession.deviceId);
                sleep(15000L);
                QLocalSession.connected = QLocalSession.remoteApi.isRegistered(QLocalSession.appId);
                if (QLocalSession.connected)
                {
                    if (QSessionHelper.debug) {
                        Log.d("QLocalSession", "ts: " + TimeUtil.currentTimeString() + ", bRegistered/check/retry: " + QLocalSession.connected);
                    }
                    session.onRegistered();
                    QSessionHelper.startLogUpload(QLocalSession.context, QLocalSession.registerId);
                    break;
                }
            }
        } catch (Exception e) {
            session.unbindRemote();
            QLocalSession.connected = false;
            DebugLog.logException("QLocalSession", e);
        } catch (Error err) {
            session.unbindRemote();
            QLocalSession.connected = false;
            DebugLog.logError("QLocalSession", err);
        } finally {
            // This is also reached when the loop ends because bindRemote became false, not only
            // after an error, and in both cases the session rebinds.
            if (!session.bindRemote)
            {
                if (QSessionHelper.debug) {
					Log.w("QLocalSession", "bBindRemote: " + session.bindRemote);
				}
				session.rebind();
            }
                
        }
    }
}
