/*
 * Holds a name and a count read from a two-element JSON array such as ["apps", 3]; a shorter array
 * or wrong types throw JSONException.
 */
package app.ads;

import org.json.JSONArray;
import org.json.JSONException;

public final class NameCountPair {
	public String name;
	public int count;

	public NameCountPair() {
	}

	public NameCountPair(JSONArray jsonArray) throws JSONException {
		this.name = jsonArray.getString(0);
		this.count = jsonArray.getInt(1);
	}
}
