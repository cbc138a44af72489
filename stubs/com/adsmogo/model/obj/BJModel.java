// Stand-in for the ad-mediation library's reply bean of the BeiJing mobile network: an ad service, not
// rebuilt. It keeps the fields of the network's JSON reply.
package com.adsmogo.model.obj;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class BJModel {
	private final JSONObject json;
	private final ArrayList<String> displayCount = new ArrayList<String>();

	public BJModel(JSONObject json) {
		this.json = json;
		JSONArray urls = json.optJSONArray("display_count");
		for (int i = 0; urls != null && i < urls.length(); i++)
			displayCount.add(urls.optString(i));
	}

	public int getAd_type() {
		return json.optInt("ad_type");
	}

	public String getUrl() {
		return json.optString("url");
	}

	public String getImg() {
		return json.optString("img");
	}

	public String getIconurl() {
		return json.optString("iconurl");
	}

	public String getAdtext() {
		return json.optString("adtext");
	}

	public String getBackgroundcolor() {
		return json.optString("backgroundcolor");
	}

	public String getBody() {
		return json.optString("body");
	}

	public ArrayList<String> getDisplay_count() {
		return displayCount;
	}
}
