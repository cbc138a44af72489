// Stand-in for the ad sub-library's creative (type, HTML, transparency): an ad service, not
// rebuilt. It is read from the ad server's reply.
package com.adsmogo.ycm.android.ads.base;

import org.json.JSONObject;

import java.io.Serializable;

public class AdMaterial implements Serializable {
	private final String cType;
	private String cHtmlData;
	private final boolean trans;

	public AdMaterial(JSONObject json) {
		cType = json.optString("ctype");
		cHtmlData = json.optString("html");
		trans = json.optBoolean("trans");
	}

	public String getcType() {
		return cType;
	}

	public String getcHtmlData() {
		return cHtmlData;
	}

	public void setcHtmlData(String html) {
		cHtmlData = html;
	}

	public boolean isTrans() {
		return trans;
	}
}
