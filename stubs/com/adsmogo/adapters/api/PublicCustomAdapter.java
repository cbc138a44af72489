// Stand-in for the ad-mediation library's adapter of its own ("public custom") ads
// (com.adsmogo.adapters.api.PublicCustomAdapter): an ad service, not rebuilt. It fetches the ration's
// ad from the ad server, whose address is not known, so one under .example stands for it. For a
// splash, the project's SplashAdTask shows it in the splash view (al); an ad that can't be had hands
// the splash on to its next ration. The banner's page is not made here: a banner hands on.
package com.adsmogo.adapters.api;

import android.app.Activity;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.CustomAd;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.splash.AdsMogoSplashCore;
import com.adsmogo.util.L;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import app.ads.SplashAdTask;

public class PublicCustomAdapter extends AdsMogoAdapter {
	static final String URL = "http://adsmogo.example/custom/%s?type=%d";
	/** The fetched ad. */
	public CustomAd a;

	public PublicCustomAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		execute(new Runnable() {
			public void run() {
				try {
					a = new CustomAd(new JSONObject(new AdsMogoNetWorkHelper().getContentByGetType(String.format(URL, getRation().nid, getRation().type))));
				} catch (Exception e) {
					L.e("AdsMOGO SDK", "publicCustom fetch err:" + e);
				}
				AdsMogoSplashCore splash = adsMogoSplashCoreReference == null ? null : adsMogoSplashCoreReference.get();
				if (splash == null)
					sendResult(false, null);
				else if (a == null)
					splash.next();
				else
					getConfigInterface().getHandler().post(new SplashAdTask(PublicCustomAdapter.this));
			}
		});
	}

	public static AdsMogoConfigCenter a(PublicCustomAdapter adapter) {
		return adapter.getConfigInterface().getAdsMogoConfigCenter();
	}

	public static Activity b(PublicCustomAdapter adapter) {
		return adapter.getActivity();
	}

	public static WeakReference<AdsMogoSplashCore> d(PublicCustomAdapter adapter) {
		return adapter.adsMogoSplashCoreReference;
	}

	public static CustomAd e(PublicCustomAdapter adapter) {
		return adapter.a;
	}
}
