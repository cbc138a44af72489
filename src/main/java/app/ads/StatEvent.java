package app.ads;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * A push statistics event for EventQueue: its data is one JSON line with the event name, the
 * time and the event's values.
 */
public final class StatEvent extends QueuedEvent {
    public StatEvent(String event, HashMap values) {
        try {
            // A null map is replaced by an empty one, so only event and time are sent.
            JSONObject json = new JSONObject(values == null ? new HashMap() : values);
            // event and time overwrite any values of the same names.
            json.put("event", event);
            json.put("time", TimeUtil.currentTimeString());
            data = json.toString();
        } catch (Exception e) {
            // On failure, data stays null.
            DebugLog.logException(PushStat.TAG, e);
        }
    }
}
