package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A record that writes itself into a JSON object: JsonBatch and the records call it writeTo,
 * WritableJsonObject calls it toJson.
 */
public interface JsonWritable extends JsonEntry {

    /**
     * Forwards to writeTo, so an implementer only has to write writeTo.
     */
    default void toJson(JSONObject json) throws JSONException {
        writeTo(json);
    }
}
