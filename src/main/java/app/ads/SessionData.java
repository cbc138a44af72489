/*
 * Adds a session id to the JSON model, written and read under the session_id key after the
 * parent's own fields. A null id makes isValid log a message and return false without asking the
 * parent, and fromJson throws JSONException when the key is absent.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionData extends JsonModel {
	public String sessionId;

	@Override
	public boolean isValid() {
		boolean valid;
		if (this.sessionId == null) {
			AnalyticsLogger.log("MobclickAgent",
					"Session id is not initialized");
			valid = false;
		} else {
			valid = super.isValid();
		}

		return valid;
	}

	@Override
	public void toJson(JSONObject json) throws JSONException {
		super.toJson(json);
		json.put("session_id", this.sessionId);
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		super.fromJson(json);
		this.sessionId = json.getString("session_id");
	}
}
