// Stand-in for the ad-mediation library's own ("public custom") ad bean: an ad service, not rebuilt.
// It keeps the fields of the ad server's JSON reply.
package com.adsmogo.model.obj;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class CustomAd {
	/** 6: an HTML page; 7: a rich-media page; 8: a video; else an image. */
	public int type;
	public String cc;
	public String link;
	public String appName;
	/** The ad's image, page or video. */
	public String imageLink;
	/** The package to download, with its install, run and download count URLs; empty for a link. */
	public String cpapkg;
	public String cpaiurl;
	public String cparurl;
	public String cpadurl;
	/** URLs pinged when the ad shows. */
	public final ArrayList<String> showurls = new ArrayList<String>();
	/** URLs pinged when the ad is tapped. */
	public final ArrayList<String> clickurls = new ArrayList<String>();

	public CustomAd(JSONObject json) {
		type = json.optInt("type");
		cc = json.optString("cc");
		link = json.optString("link");
		appName = json.optString("appName");
		imageLink = json.optString("imageLink");
		cpapkg = json.optString("cpapkg");
		cpaiurl = json.optString("cpaiurl");
		cparurl = json.optString("cparurl");
		cpadurl = json.optString("cpadurl");
		add(showurls, json.optJSONArray("showurls"));
		add(clickurls, json.optJSONArray("clickurls"));
	}

	private static void add(ArrayList<String> list, JSONArray urls) {
		for (int i = 0; urls != null && i < urls.length(); i++)
			list.add(urls.optString(i));
	}
}
