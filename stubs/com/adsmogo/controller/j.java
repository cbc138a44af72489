// Stand-in for the ad-mediation library's click registry (com.adsmogo.controller.j): the adapters
// whose ad link is open in AdsMogoWebView, by the key that the page gets as "sendClickSingleton";
// the page counts the click through the adapter.
package com.adsmogo.controller;

import java.util.HashMap;

public class j {
	private static HashMap adapters;

	public static synchronized void a() {
		if (adapters == null)
			adapters = new HashMap();
	}

	public static HashMap b() {
		return adapters;
	}
}
