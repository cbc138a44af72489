/*
 * Keeps a static, lazily created Vector of events with non-empty data, and stamps the current time
 * in session prefs under the QEvent tag on each accepted enqueue.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Vector;

/**
 * a simple static event queue
 */

public final class EventQueue {

	private static String tag = "QEvent";
	public static Vector pending = null;

	public EventQueue() {
	}

	/**
	 * Clear drops the Vector itself, so the next enqueue allocates a new one.
	 */
	public static void clear() {
		if (pending != null) {
			pending.clear();
			pending = null;
		}
	}

	public static void enqueue(QueuedEvent event) {
		// Events with null or empty data are ignored.
		if (!TextUtils.isEmpty(event.data)) {
			if (pending == null)
				pending = new Vector();
			EventQueue.pending.add(event);
			SessionPrefs.writeSessionString(QSessionHelper.appContext,
					tag, TimeUtil.currentTimeString());
		}
	}
}
