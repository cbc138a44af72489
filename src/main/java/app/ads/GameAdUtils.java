package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;

/**
 * Helpers of the game ad library: manifest meta-data, the stat log file and the app on top.
 */
public final class GameAdUtils {
	/**
	 * A meta-data value of the application in the manifest, or null when it is missing.
	 */
	public static String getMetaData(Context context, String key) {
		try {
			// GET_META_DATA is needed. Without it, metaData is null and every key reads as
			// missing.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get(key) != null) {
				// toString() also turns numeric or boolean meta-data into text, so an integer 5
				// becomes "5".
				return info.metaData.get(key).toString();
			}
		} catch (Exception e) {
			DebugLog.logException("GameAdUtils", e);
		}
		return null;
	}

	/**
	 * The stat log file that EventStore.saveEvents writes and StatLogger uploads.
	 */
	public static String getLogFilePath(Context context) {
		// Relative to the app's private files folder, giving files/u360/stat.log.
		return new File(context.getFilesDir(), "u360/stat.log").getPath();
	}

	/**
	 * Makes the folder of the stat log.
	 */
	public static void setup(Context context) {
		new File(getLogFilePath(context)).getParentFile().mkdirs();
	}

	/**
	 * The whole text of a file, or "" when it cannot be read.
	 */
	public static String readText(String path) {
		try {
			File file = new File(path);
			if (!file.exists()) {
				return "";
			}
			FileInputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int off = 0;
			int n;
			// Reading stops at end of file. If the file shrank after its length was taken, only
			// the bytes actually read are decoded.
			while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
				off += n;
			}
			in.close();
			return new String(data, 0, off, "UTF-8");
		} catch (Exception e) {
			DebugLog.logException("GameAdUtils", e);
			return "";
		}
	}

	/**
	 * The text without surrounding blanks; null becomes "".
	 */
	public static String normalize(String text) {
		return text == null ? "" : text.trim();
	}

	/**
	 * Drops the queued events once the stat log that holds them is uploaded.
	 */
	public static void clearLogs(Context context) {
		if (DownApkManager.pendingEvents != null) {
			// Only the in-memory queue is emptied. The file stays until the next saveEvents
			// overwrites it.
			DownApkManager.pendingEvents.clear();
		}
	}

	/**
	 * The package of the activity on top of the running task, or "" when it cannot be read.
	 */
	public static String getTopPackageName(Context context) {
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// An empty task list makes get(0) throw, and the catch turns that into "".
			return am.getRunningTasks(1).get(0).topActivity.getPackageName();
		} catch (Exception e) {
			DebugLog.logException("GameAdUtils", e);
			return "";
		}
	}
}
