// Stand-in for the ad-mediation library's interstitial (com.adsmogo.interstitial.AdsMogoInterstitialCore):
// an ad service, not rebuilt. The embedding app creates one for its app id and ad type (128 full
// screen, else video); it loads the configuration through the config source (b_2) and tries its
// rations in list order, each through its network's adapter, the Timer running RotateTimerTask for
// the next one when a ration fails. showInterstitialAd() shows the ready ad (InterstitialShowTask);
// shows and clicks are counted, and a close is reported back here.
package com.adsmogo.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.controller.count.AdsCount;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.adsmogo.util.j;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import app.ads.InterstitialShowTask;
import app.ads.RotateTimerTask;

public class AdsMogoInterstitialCore implements AdsMogoConfigInterface {
	public static final int FULLSCREEN = 128;

	private final WeakReference<Activity> activityReference;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final j scheduler = new j();
	private final AdsMogoConfigCenter configCenter = new AdsMogoConfigCenter();
	private final Timer timer = new Timer("AdsMogoInterstitialCore", true);
	private ArrayList<Ration> rations = new ArrayList<Ration>();
	private int index;
	private AdsMogoAdapter pending;
	/** The adapter whose ad is ready, or null. */
	public AdsMogoAdapter ready;
	/** The shown ad's adapter, until it is closed. */
	public AdsMogoAdapter showing;

	public AdsMogoInterstitialCore(Activity activity, String appid, int adType) {
		this.activityReference = new WeakReference<Activity>(activity);
		configCenter.setAppid(appid);
		configCenter.setAdType(adType);
		new b_2(this).a();
	}

	/** Shows the ready ad; false when none is ready. */
	public boolean showInterstitialAd() {
		if (ready == null)
			return false;
		showing = ready;
		ready = null;
		handler.post(new InterstitialShowTask(this, showing));
		return true;
	}

	public static AdsMogoConfigInterface a(AdsMogoInterstitialCore core) {
		return core;
	}

	/** Requests the ad of the ration at index. */
	public static void a(final AdsMogoInterstitialCore core, int index) {
		core.index = index;
		final Ration ration = core.rations.get(index);
		core.handler.post(new Runnable() {
			public void run() {
				core.pending = AdsMogoAdapter.get(core, ration);
				if (core.pending == null)
					core.a(null, false);
				else
					core.pending.handle();
			}
		});
	}

	/** An adapter's result: its ad is ready, or the next ration is tried, once round. */
	public void a(AdsMogoAdapter from, boolean success) {
		if (from != pending)
			return;
		pending = null;
		if (success) {
			ready = from;
			L.i("AdsMOGO SDK", "interstitial ready: " + from.getRation().nid);
		} else if (index + 1 < rations.size()) {
			timer.schedule(new RotateTimerTask(this, index + 1), 0L);
		} else {
			L.e("AdsMOGO SDK", "no interstitial for " + configCenter.getAppid());
		}
	}

	/** The shown ad was closed. */
	public void closed(AdsMogoAdapter from) {
		if (from == showing)
			showing = null;
		L.i("AdsMOGO SDK", "interstitial closed: " + from.getRation().nid);
	}

	public void count(Ration ration, String kind) {
		final AdsCount count = new AdsCount(configCenter.getAppid(), ration, kind);
		scheduler.a(new Runnable() {
			public void run() {
				new com.adsmogo.controller.count.a().a(count, activityReference.get());
			}
		}, 0L, TimeUnit.SECONDS);
	}

	public AdsMogoConfigCenter getAdsMogoConfigCenter() {
		return configCenter;
	}

	public WeakReference getActivityReference() {
		return activityReference;
	}

	public Handler getHandler() {
		return handler;
	}

	public j getScheduler() {
		return scheduler;
	}

	public void isReadyLoadAd() {
		rations = configCenter.adsMogoConfigDataList.getCurConfigData().rations;
		if (!rations.isEmpty())
			timer.schedule(new RotateTimerTask(this, 0), 0L);
	}

	public void isSplashNotGetInfo() {
	}
}
