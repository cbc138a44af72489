// Stand-in for the ad-mediation library's config-source chain link: an ad service, not rebuilt.
// Each link tries to load the configuration; when it has none, it hands on to the next link `b`.
package com.adsmogo.controller.adsmogoconfigsource;

import com.adsmogo.interstitial.AdsMogoConfigInterface;

public abstract class ConfigSourceHandler {
	public ConfigSourceHandler b;
	protected final AdsMogoConfigInterface c;

	protected ConfigSourceHandler(AdsMogoConfigInterface owner) {
		this.c = owner;
	}

	public void a() {
		if (!load() && b != null)
			b.a();
	}

	/** Loads the configuration into the owner's configuration centre; false when this link has none. */
	protected boolean load() {
		return false;
	}
}
