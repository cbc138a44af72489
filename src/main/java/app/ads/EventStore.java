package app.ads;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stored settings and records of the game ad library (strings in the "u360_config" preferences),
 * and the stat log that holds the queued events until StatLogger uploads it.
 */
public final class EventStore {
	private static final String PREFS = "u360_config";

	public static void put(Context context, String key, String value) {
		// commit() writes synchronously, so the value is stored by the time put returns.
		context.getSharedPreferences(PREFS, 0).edit().putString(key, value).commit();
	}

	public static String get(Context context, String key, String defValue) {
		return context.getSharedPreferences(PREFS, 0).getString(key, defValue);
	}

	/**
	 * A stored number, or 0 when it is missing or not a number.
	 */
	public static float getFloat(Context context, String key) {
		try {
			// A stored "1.5" gives 1.5. A missing key reads as "0" and gives 0.
			return Float.parseFloat(get(context, key, "0"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Writes the queued events to the stat log, one JSON object a line.
	 */
	public static void saveEvents(Context context, String tag) {
		List events = DownApkManager.pendingEvents;
		StringBuilder text = new StringBuilder();
		try {
			if (events != null) {
				// The list is locked while it is written, so code that locks it too cannot change
				// it mid-loop.
				synchronized (events) {
					for (int i = 0; i < events.size(); i++) {
						EventEntity event = (EventEntity) events.get(i);
						JSONObject line = new JSONObject();
						line.put("tag", event.tag);
						line.put("qhId", event.name);
						line.put("time", event.timestamp);
						line.put("index", event.index);
						if (event.params != null) {
							Iterator it = event.params.entrySet().iterator();
							while (it.hasNext()) {
								Map.Entry entry = (Map.Entry) it.next();
								line.put(String.valueOf(entry.getKey()), entry.getValue());
							}
						}
						text.append(line.toString()).append("\n");
					}
				}
			}
			// The file is overwritten, not appended, so it holds only the events still queued.
			// With no queue, an empty file is written.
			FileOutputStream out = new FileOutputStream(GameAdUtils.getLogFilePath(context));
			out.write(text.toString().getBytes("UTF-8"));
			out.close();
			if (StatLogger.debug)
				Log.d(tag, "saved events: " + text);
		} catch (Exception e) {
			// A failure is only logged, and the events stay queued.
			DebugLog.logException(tag, e);
		}
	}
}
