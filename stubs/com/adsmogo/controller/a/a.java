// Stand-in for the ad-mediation library's splash starter (com.adsmogo.controller.a.a): an ad service,
// not rebuilt. It makes the splash's core and starts it on the splash's configuration.
package com.adsmogo.controller.a;

import com.adsmogo.splash.AdsMogoSplash;
import com.adsmogo.splash.AdsMogoSplashCore;

public class a {
	private final AdsMogoSplash splash;

	public a(AdsMogoSplash splash) {
		this.splash = splash;
	}

	public void a() {
		new AdsMogoSplashCore(splash).start();
	}
}
