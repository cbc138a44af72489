package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A statistics record that JsonBatch writes into a JSON object of its own (through JsonItem).
 */
public interface JsonEntry {

    /**
     * JsonModel counts a record as valid when its time is above 0.
     */
    boolean isValid();

    void writeTo(JSONObject json) throws JSONException;
}
