package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The statistics session, kept in the prefs mobclick_agent_state_<pkg>. A resume that comes more
 * than UmengDefaults.sessionTimeoutMs after the last pause starts a new session and sends its
 * launch record; a pause sends the session's end.
 */
public final class SessionState {
    public String activityName;

    /** Type 1 is a resume, 0 a pause. */
    public final class SessionTask extends Thread {
        private final Context context;
        private final int type;

        public SessionTask(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        @Override
        public void run() {
            // The shared lock keeps a resume and a pause from interleaving their prefs reads and
            // writes.
            synchronized (UmengDefaults.lock) {
                try {
                    SharedPreferences state = context.getSharedPreferences("mobclick_agent_state_" + context.getPackageName(), 0);
                    long now = System.currentTimeMillis();
                    String sessionId = state.getString("session_id", null);
                    if (type == 1) {
                        // A resume within the timeout of the last pause continues the session and
                        // sends nothing. If pause_time is missing, 0 makes the gap huge, so a new
                        // session starts.
                        if (sessionId != null && now - state.getLong("pause_time", 0) < UmengDefaults.sessionTimeoutMs)
                            return;
                        sessionId = UUID.randomUUID().toString();
                        // The id is committed before sending, so a later task sees it even if
                        // sending fails.
                        state.edit().putString("session_id", sessionId).commit();
                        new SessionLogSender().send(context, "launch", new LaunchRecord(context, sessionId));
                    } else {
                        // The pause time is saved before sending; the timeout of the next resume
                        // counts from here.
                        state.edit().putLong("pause_time", now).commit();
                        SessionData end = new SessionData();
                        // sessionId is null when no resume came first; send then drops the record
                        // as invalid.
                        end.sessionId = sessionId;
                        new SessionLogSender().send(context, "terminate", end);
                    }
                } catch (Exception ex) {
                    AnalyticsLogger.log("MobclickAgent", "Exception in the session task. ", ex);
                }
            }
        }
    }
}
