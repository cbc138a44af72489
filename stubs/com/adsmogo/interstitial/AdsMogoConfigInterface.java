// Stand-in for the ad-mediation library's owner interface (com.adsmogo.interstitial
// .AdsMogoConfigInterface): an ad service, not rebuilt. The owner of an ad place (the banner
// layout, a splash, an interstitial) hands the config source and the adapters its configuration
// centre, activity, main-thread handler and scheduler, and hears when the configuration is in.
package com.adsmogo.interstitial;

import android.os.Handler;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.util.j;

import java.lang.ref.WeakReference;

public interface AdsMogoConfigInterface {
	AdsMogoConfigCenter getAdsMogoConfigCenter();

	WeakReference getActivityReference();

	Handler getHandler();

	j getScheduler();

	/** The configuration holds rations: the owner starts its ads. */
	void isReadyLoadAd();

	/** A splash got no configuration. */
	void isSplashNotGetInfo();
}
