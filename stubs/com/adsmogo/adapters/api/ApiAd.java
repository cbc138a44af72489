// Stand-in for the ad-mediation library's ad model of the API networks (com.adsmogo.adapters.api):
// an ad service, not rebuilt. The stand-in adapters of the networks whose request the project's
// files leave to the library fetch it for the ration's key from
// http://adnet.example/adnet/<adapter>/<key> (the networks' own addresses are not known), a JSON
// {"adid", "html" (the ad's page), "url" (the ad page's address), "link" (the tap's target),
// "showbeaconurl": [show pings]}.
package com.adsmogo.adapters.api;

import android.net.Uri;

import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.util.L;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiAd {
	static final String URL = "http://adnet.example/adnet/";

	public final String adid;
	public final String html;
	public final String url;
	public final String link;
	private final String[] showbeaconurl;

	public ApiAd(String json) throws Exception {
		JSONObject object = new JSONObject(json);
		adid = object.optString("adid");
		html = object.optString("html");
		url = object.optString("url");
		link = object.getString("link");
		JSONArray beacons = object.optJSONArray("showbeaconurl");
		showbeaconurl = new String[beacons == null ? 0 : beacons.length()];
		for (int i = 0; i < showbeaconurl.length; i++)
			showbeaconurl[i] = beacons.getString(i);
	}

	/** The address of the network's ad for the key. */
	static String address(String network, String key) {
		return URL + network + "/" + Uri.encode(key);
	}

	/** The network's ad for the key, or null when there is none. */
	static ApiAd fetch(String address, int timeout) {
		try {
			return new ApiAd(new AdsMogoNetWorkHelper(timeout).getContentByGetType(address));
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "no ad at " + address + ": " + e);
			return null;
		}
	}

	public String[] getShowbeaconurl() {
		return showbeaconurl;
	}

	public String getAdclickurl1() {
		return link;
	}
}
