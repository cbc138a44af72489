package app.ads;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * The push library's own log file, apart from the game ad library's stat log
 * (GameAdUtils.getLogFilePath): it is uploaded to another address and its events come from
 * EventQueue, not DownApkManager.
 */
public final class LogUtils {
    public static String getLogFilePath(Context context) {
        // Same file name as the stat log, but under "qhpush" instead of "u360", so the two files
        // never collide.
        return new File(context.getFilesDir(), "qhpush/stat.log").getPath();
    }

    /**
     * Drops the logs that waited for an upload, once the server has accepted it. Events still queued
     * wait for PushStatThread, which takes from the queue those that it writes to the file.
     */
    public static void clearLogs(Context context) {
        // Only the in-memory list is emptied. The file itself stays.
        QSessionHelper.pendingLogs.clear();
    }

    /**
     * Makes the folder of the push log.
     */
    public static void setup(Context context) {
        new File(getLogFilePath(context)).getParentFile().mkdirs();
    }

    /**
     * The free bytes on the SD card, 0 when it is not mounted.
     */
    public static long getSdCardFreeSpace() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0L;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // getAvailableBytes counts the bytes free to this app and needs API 18 or later.
        return stat.getAvailableBytes();
    }
}
