// Stand-in for the last link of the ad-mediation library's config-source chain: an ad service, not
// rebuilt. It fetches the configuration of the owner's app id from the configuration server.
package com.adsmogo.controller.adsmogoconfigsource;

import android.text.TextUtils;

import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.util.L;

public class f extends ConfigSourceHandler {
	/** The configuration server; the library's own address is not known. */
	static final String URL = "http://adsmogo.example/mogo/cfg/%s?adtype=%d";

	public f(AdsMogoConfigInterface owner) {
		super(owner);
	}

	@Override
	protected boolean load() {
		AdsMogoConfigCenter center = c.getAdsMogoConfigCenter();
		String json = new AdsMogoNetWorkHelper().getContentByGetType(String.format(URL, center.getAppid(), center.getAdType()));
		if (TextUtils.isEmpty(json))
			return false;
		try {
			center.adsMogoConfigDataList.add(new AdsMogoConfigData(json));
			return true;
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "config parse err:" + e);
			return false;
		}
	}
}
