// Stand-in for the ad-mediation library's count record (com.adsmogo.controller.count.AdsCount): an
// ad service, not rebuilt. One show or click of a ration's ad.
package com.adsmogo.controller.count;

import com.adsmogo.model.obj.Ration;

public class AdsCount {
	public static final String SHOW = "show";
	public static final String CLICK = "click";

	public final String appid;
	public final Ration ration;
	public final String kind;

	public AdsCount(String appid, Ration ration, String kind) {
		this.appid = appid;
		this.ration = ration;
		this.kind = kind;
	}
}
