/*
 * Holds version, size and credit values for one app package as strings, all defaulting to empty,
 * and can write them to the debug log.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

public final class EventBean {
	private static String defaultTag = "EventBean";
	public String packName = "";
	public String latestVersionCode = "";
	public String latestVersionName = "";
	public String currentVersionCode = "";
	public String currentVersionName = "";
	public String appSize = "";
	public String credit = "";

	/**
	 * Logs each field under the given tag, or under "EventBean" when the tag is null or empty;
	 * StatLogger.debug is checked before every line, so nothing is written while it is false.
	 */
	public final void logFields(String tag) {
		String logTag = tag;
		if (TextUtils.isEmpty(logTag))
			logTag = defaultTag;
		if (StatLogger.debug)
			Log.d(logTag, "packName: " + this.packName);
		if (StatLogger.debug)
			Log.d(logTag, "lvc: " + this.latestVersionCode);
		if (StatLogger.debug)
			Log.d(logTag, "lvn: " + this.latestVersionName);
		if (StatLogger.debug)
			Log.d(logTag, "cvc: " + this.currentVersionCode);
		if (StatLogger.debug)
			Log.d(logTag, "cvn: " + this.currentVersionName);
		if (StatLogger.debug)
			Log.d(logTag, "appSize: " + this.appSize);
		if (StatLogger.debug)
			Log.d(logTag, "credit: " + this.credit);
	}
}
