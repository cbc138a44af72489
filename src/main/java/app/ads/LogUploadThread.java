/*
 * Thread that waits five seconds, then sends a registration report for the given key. Until the
 * stored hasRegister flag reads "true" it sends the report on each run; afterwards it resends only
 * while ClientState is dirty.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

final class LogUploadThread extends Thread {
	private final Context context;
	private final String key;

	LogUploadThread(Context context, String key) {
		this.context = context;
		this.key = key;
	}

	public final void run() {
		try {
			sleep(5000L);
			String tag = QSessionHelper.TAG;
			StringBuilder message = new StringBuilder()
					.append("hasRegister: ")
					.append(SessionPrefs.readSessionString(this.context,
							"hasRegister", "")).append(", update: ")
					.append(ClientState.isDirty());
			if (QSessionHelper.debug) {
				Log.d(tag, message.toString());
			}
			if (!SessionPrefs.readSessionString(this.context, "hasRegister",
					"").equals("true")) {
				 boolean registered = QSessionHelper.sendLog(this.context, RegisterReport.build(this.context, this.key), false);
				// The flag stores the send result, so a failed send leaves "false" and the next
				// run retries; the dirty mark is cleared either way.
				SessionPrefs.writeSessionString(this.context, "hasRegister", String.valueOf(registered));
				ClientState.clearDirty();
				return;
			}
			if (ClientState.isDirty()) {
				boolean sent = QSessionHelper.sendLog(this.context, RegisterReport.build(this.context, this.key), false);
				// On this path the dirty mark is cleared only after a successful send.
				if (sent) {
					ClientState.clearDirty();
				}
			}
				
			
		} catch (Exception e) {
			DebugLog.logException(QSessionHelper.TAG, e);
		}
	}
}
