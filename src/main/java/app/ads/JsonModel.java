package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the session records: each is stamped with the time it was made.
 */
public class JsonModel implements JsonEntry {
    public long time = System.currentTimeMillis();

    public boolean isValid() {
        // A time of 0 or less, as read from a stored record, makes the record invalid.
        return time > 0;
    }

    public void toJson(JSONObject json) throws JSONException {
        json.put("time", time);
    }

    public void fromJson(JSONObject json) throws JSONException {
        // getLong throws when "time" is missing or not a number, and time then keeps its old
        // value.
        time = json.getLong("time");
    }

    public void writeTo(JSONObject json) throws JSONException {
        toJson(json);
    }
}
