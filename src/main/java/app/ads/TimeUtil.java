package app.ads;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Time stamps of the push library, as text for its logs and stored values; the ids that the push
 * link registers with; and the statistics of pushed downloads.
 */
public final class TimeUtil {
    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String currentTimeString() {
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * The package that pushes for this app are delivered to.
     */
    public static String getChannel(Context context) {
        return context.getPackageName();
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id becomes empty, so the register id can still be hashed.
        return id == null ? "" : id;
    }

    /**
     * The id of this app on this device for the push server: the MD5 of app id, package and device.
     */
    public static String getRegisterId(Context context, String appId, String packageName) {
        return Md5Util.md5Digits(appId + "@" + packageName + "@" + getDeviceId(context));
    }

    public static void logStart(Context context, String event, String msgId) {
        HashMap values = new HashMap();
        values.put("msgId", msgId);
        PushStat.sendStat(event, values);
    }

    public static void logFinish(Context context, String event, String msgId, String appId, String appVersion) {
        HashMap values = new HashMap();
        values.put("msgId", msgId);
        values.put("appId", appId);
        values.put("appVersion", appVersion);
        PushStat.sendStat(event, values);
    }
}
