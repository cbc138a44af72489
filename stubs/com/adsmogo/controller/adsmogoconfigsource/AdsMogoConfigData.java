// Stand-in for the ad-mediation library's configuration of one ad place: an ad service, not
// rebuilt. It is read from the configuration server's JSON: {"cycle": seconds between rations,
// "cl": report the crash log, "rations": [{"nid", "type", "name", "key", "testmodel"}, ...]}.
package com.adsmogo.controller.adsmogoconfigsource;

import com.adsmogo.model.obj.Extra;
import com.adsmogo.model.obj.Ration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class AdsMogoConfigData {
	public final ArrayList<Ration> rations = new ArrayList<Ration>();
	private final Extra extra = new Extra();

	public AdsMogoConfigData(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		extra.cycleTime = object.optInt("cycle", 30);
		extra.cl = object.optBoolean("cl");
		JSONArray array = object.getJSONArray("rations");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Ration ration = new Ration();
			ration.nid = item.getString("nid");
			ration.type = item.getInt("type");
			ration.name = item.optString("name");
			ration.key = item.optString("key");
			ration.testmodel = item.optBoolean("testmodel");
			rations.add(ration);
		}
	}

	public Extra getExtra() {
		return extra;
	}
}
