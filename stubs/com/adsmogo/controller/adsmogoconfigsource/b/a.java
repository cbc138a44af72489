// Stand-in for a link of the ad-mediation library's config-source chain: an ad service, not
// rebuilt. It holds no configuration of its own and hands on to the next link.
package com.adsmogo.controller.adsmogoconfigsource.b;

import com.adsmogo.controller.adsmogoconfigsource.ConfigSourceHandler;
import com.adsmogo.interstitial.AdsMogoConfigInterface;

public class a extends ConfigSourceHandler {
	public a(AdsMogoConfigInterface owner) {
		super(owner);
	}
}
