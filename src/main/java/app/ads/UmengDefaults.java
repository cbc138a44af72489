/*
 * Static settings shared within the package: limits, timeouts, on/off switches, one shared lock
 * object and two arrays of two endpoint URLs each. Apart from the lock and the two arrays, the
 * fields are not final and can be changed at runtime.
 */
package app.ads;

public final class UmengDefaults {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    public static long oneDayMs = 86400000;
    public static int maxRecords = 10000;
    public static boolean enableLogging = true;
    public static boolean enableUpdates = true;
    /**
     * 30,000 ms is 30 seconds.
     */
    static long sessionTimeoutMs = 30000;
    static boolean enableReporting = true;
    static boolean enableCache = true;
    static boolean enableCrashReport = true;

    static final Object lock = new Object();
    static boolean enableSend = true;

    static final String[] logUrls = {
        "http://alog.umeng.com/app_logs",
        "http://alog.umeng.co/app_logs"
    };

    public static final String[] updateCheckUrls = {
        "http://oc.umeng.com/check_config_update",
        "http://oc.umeng.co/check_config_update"
    };
}
