/*
 * Abstract base whose only constructor takes a JSONObject and ignores it, so subclasses must pass
 * one to super.
 */
package app.ads;

import org.json.JSONObject;

public abstract class JsonResponseBase {

	public JsonResponseBase(JSONObject jo) {

	}

}
