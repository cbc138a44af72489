/*
 * Reads and writes single strings in one private preferences file shared by both methods.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public final class SessionPrefs {
	private static String TAG = "QPreference";

	/**
	 * 写入session文件
	 */
	public static void writeSessionString(Context context, String name,
			String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"qhpush_session_info", 0);
		Editor editor = sharedPreferences.edit();
		editor.putString(name, value);
		// commit writes synchronously on the calling thread, and its success result is ignored.
		editor.commit();
	}

	/**
	 * 读取session文件
	 */
	public static String readSessionString(Context context, String name,
			String defaultValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"qhpush_session_info", 0);
		// Returns defaultValue when the name has never been written.
		return sharedPreferences.getString(name, defaultValue);
	}
}
