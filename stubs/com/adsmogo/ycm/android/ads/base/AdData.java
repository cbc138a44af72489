// Stand-in for the ad sub-library's ad data (click and track URLs, banner settings): an ad
// service, not rebuilt. It is read from the ad server's reply.
package com.adsmogo.ycm.android.ads.base;

import org.json.JSONObject;

public class AdData {
	private final JSONObject json;
	/** The banner's button area in dp (width, height, left, top); 0 when the whole ad is one. */
	public final int btnWidth, btnHeight, btnX, btnY;

	public AdData(JSONObject json) {
		this.json = json;
		JSONObject button = json.optJSONObject("button");
		btnWidth = button == null ? 0 : button.optInt("w");
		btnHeight = button == null ? 0 : button.optInt("h");
		btnX = button == null ? 0 : button.optInt("x");
		btnY = button == null ? 0 : button.optInt("y");
	}

	public String getClickUrl() {
		return json.optString("click");
	}

	/** The image of a "gif" creative. */
	public String getImageUrl() {
		return json.optString("img");
	}

	public String getTrackUrl() {
		return json.optString("track");
	}

	/** The third party's URL for a track type, or "". */
	public String getThdTrackUrl(int type) {
		JSONObject thd = json.optJSONObject("thd");
		return thd == null ? "" : thd.optString(String.valueOf(type));
	}

	/** Whether a banner tap asks for confirmation first. */
	public boolean isConfirm() {
		return json.optBoolean("confirm");
	}

	/** The banner's transition: "fadein", "enlarge", "flip" or none. */
	public String getAnimation() {
		return json.optString("anim");
	}

	/** Seconds until the banner's next ad; 0 shows this one only. */
	public int getRefresh() {
		return json.optInt("refresh");
	}
}
