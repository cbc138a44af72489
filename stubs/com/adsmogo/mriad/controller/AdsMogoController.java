// Stand-in for the ad-mediation library's rich-media controller
// (com.adsmogo.mriad.controller.AdsMogoController): an ad service, not rebuilt. It tells the ad page
// its size and density once the page has loaded.
package com.adsmogo.mriad.controller;

import android.webkit.WebView;

public class AdsMogoController {
	private final WebView page;

	public AdsMogoController(WebView page) {
		this.page = page;
	}

	public void init(float density, AdsMogoController$Dimensions size) {
		page.loadUrl("javascript:if(window.mraid){mraid.fireChangeEvent({state:'default',density:" + density
				+ ",size:{width:" + size.width + ",height:" + size.height + "}});}");
	}
}
