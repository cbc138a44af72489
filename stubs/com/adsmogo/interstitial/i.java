// Stand-in for the ad-mediation library's interstitial registry (com.adsmogo.interstitial.i): the
// adapters of the open video interstitials, by the key that AdsMogoWebView gets in its intent.
package com.adsmogo.interstitial;

import java.util.HashMap;

public class i {
	private static HashMap adapters;

	public static synchronized void a() {
		if (adapters == null)
			adapters = new HashMap();
	}

	public static HashMap b() {
		return adapters;
	}
}
