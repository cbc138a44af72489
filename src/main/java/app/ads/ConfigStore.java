package app.ads;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A configuration kept as JSON text; its parser fills a ConfigJson with the entries.
 */
final class ConfigStore {
	final String text;
	final Parser parser = new Parser();

	ConfigStore(String text) {
		this.text = text;
	}

	final class Parser {
		/** Puts each entry of the text into the object; broken text throws. */
		void parse(JSONObject target) throws JSONException {
			// The text is parsed again on each call.
			JSONObject source = new JSONObject(text);
			for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
				String key = keys.next();
				// Keys already in the target are replaced. The target's other keys are kept.
				target.put(key, source.get(key));
			}
		}
	}
}
