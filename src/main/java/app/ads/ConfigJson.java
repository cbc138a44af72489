/*
 * Builds an empty JSON object, stores its ConfigStore first so the store's parser can reach it,
 * then passes itself to that parser during construction.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigJson extends JSONObject {
    final ConfigStore owner;

    ConfigJson(ConfigStore configStore) throws JSONException {
        this.owner = configStore;
        configStore.parser.parse(this);
    }
}
