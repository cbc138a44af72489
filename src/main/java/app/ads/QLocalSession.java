/*
 * Connection callback for a remote service, keeping the service stub and registration data in
 * static fields that other classes in the package read. On connect it stores the stub, reads the
 * app id from the manifest metadata, derives a delay, channel, register id and device id, then
 * starts a session checker thread. On disconnect, and when asked to, it unbinds and calls
 * QLocalService.___3 to bind again. The constructor records itself as the single static instance
 * that getDebugInfo reads.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.qihoo.psdk.local.QLocalService;

public final class QLocalSession implements ServiceConnection {
    /**
     * These fields are static, so every session shares them. Each new constructor call overwrites
     * context and instance, and the last session built wins.
     */
    static IQRemoteService remoteApi = null;
    static Context context = null;
    static boolean connected = false;
    static String appId = "";
    static int randDelay = 0;
    static String channel = "";
    static String registerId = "";
    static String deviceId = "";
    private static QLocalSession instance = null;
    static long lastRegisterTime = 0L;
    static boolean enabled = true;
    /**
     * The default of 180000 ms is 3 minutes. getRetryIntervalMinutes truncates, so 90000 gives 1.
     */
    static long retryIntervalMillis = 180000L;
    boolean bindRemote = false;

    public QLocalSession(Context appContext) {
        context = appContext;
        this.bindRemote = false;
        connected = false;
        instance = this;
    }

    final void rebind() {
        try {
            if (QSessionHelper.debug) {
                Log.w("QLocalSession", "Retry to bind remote service...");
            }

            connected = false;
            // unbindService throws if this connection is not bound. The catch then logs it, and
            // the ___3 call is skipped.
            context.unbindService(this);
            this.bindRemote = false;
            QLocalService.___3(context);
        } catch (Exception e) {
            DebugLog.logException("QLocalSession", e);
        }

    }

    /**
     * The registration is confirmed: a trigger check within the next 5 s is skipped.
     */
    final void onRegistered() {
        lastRegisterTime = new java.util.Date().getTime();
    }

    /**
     * The remote service failed: the session checker ends, and rebind() unbinds and binds again.
     */
    final void unbindRemote() {
        this.bindRemote = false;
    }

    public static long getRetryIntervalMinutes() {
        return retryIntervalMillis / 60000L;
    }

    public static String getDebugInfo() {
        String info = "";

        // Any exception, for example remoteApi still null before the first connection, stops
        // building. The lines built so far are returned, which is an empty string if the first
        // call fails.
        try {
            info = "" + "register: " + remoteApi.isRegistered(appId) + "\n";
            info = info + "registerId: " + registerId + "\n";
            info = info + "registerTime: " + remoteApi.getRegisterTime(appId) + "\n";
            info = info + "environment: md.openapi.360.cn\n";
            info = info + "product: openapi\n";
            info = info + "server: " + remoteApi.getServer() + "\n";
            info = info + "release: " + !QSessionHelper.debug + "\n";
            info = info + "version: 1.1.1.140716\n";
            info = info + "bindRemote: " + instance.bindRemote + "\n";
            info = info + "primary: " + remoteApi.getDeviceId();
        } catch (Exception e) {
            DebugLog.logException("QLocalSession", e);
        }

        return info;
    }

    public static void startRegistration() {
        (new TriggerCheckThread()).start();
    }

    public static void setRetryInterval(long intervalMillis) {
        retryIntervalMillis = intervalMillis;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            remoteApi = IQRemoteServiceStub.asInterface(binder);
            this.bindRemote = true;
            appId = GameAdUtils.getMetaData(context, "QHOPENSDK_APPID");
            ClientState.setAppId(appId);

            try {
                // The delay is the app id modulo 1000, so "123456789" gives 789. A non-numeric id
                // leaves the previous value, which starts at 0.
                randDelay = (int)(Long.parseLong(appId) % 1000L);
            } catch (Exception e) {
                DebugLog.logException("QLocalSession", e);
            }

            channel = TimeUtil.getChannel(context);
            // The register id depends on both appId and channel, so it must come after both.
            registerId = TimeUtil.getRegisterId(context, appId, channel);
            deviceId = TimeUtil.getDeviceId(context);
            String message = "registerId: " + registerId + ", randDelay: " + randDelay;
            if (QSessionHelper.debug) {
                Log.d("QLocalSession", message);
            }

            (new SessionCheckThread(this)).start();
        } catch (Exception e) {
            DebugLog.logException("QLocalSession", e);
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        try {
            if (QSessionHelper.debug) {
                Log.w("QLocalSession", "onServiceDisconnected...");
            }

            this.rebind();
        } catch (Exception e) {
            DebugLog.logException("QLocalSession", e);
        }

    }
}
