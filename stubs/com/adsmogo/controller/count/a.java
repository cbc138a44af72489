// Stand-in for the ad-mediation library's count sender (com.adsmogo.controller.count.a): an ad
// service, not rebuilt. Each show and click is posted to the count server, whose address is not
// known, so one under an .example host stands for it.
package com.adsmogo.controller.count;

import android.content.Context;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.model.obj.Ration;

public class a {
	static final String URL = "http://adsmogo.example/mogo/count";

	/** Counts the show of the ration's ad in the layout. */
	public static void a(AdsMogoLayout layout, Ration ration) {
		new a().a(new AdsCount(layout.getAdsMogoConfigCenter().getAppid(), ration, AdsCount.SHOW), layout.getContext());
	}

	public void a(AdsCount count, Context context) {
		new AdsMogoNetWorkHelper().getContentByPostType(URL, "appid=" + count.appid + "&nid=" + count.ration.nid
				+ "&type=" + count.ration.type + "&count=" + count.kind + "&pkg=" + context.getPackageName());
	}
}
