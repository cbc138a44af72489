// Stand-in for the ad-mediation library's splash (com.adsmogo.splash.AdsMogoSplash): an ad service,
// not rebuilt. The embedding app creates one with its app id, the container that shows it and its
// size. The project's SplashInitTask sets up its configuration centre and loads the configuration
// through the config source (SplashConfigFetchTask, b_2); with rations in it, SplashStartRunnable starts
// the splash core (controller.a.a). A splash without configuration shows nothing.
package com.adsmogo.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.util.L;
import com.adsmogo.util.j;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.ads.SplashInitTask;
import app.ads.SplashStartRunnable;

public class AdsMogoSplash implements AdsMogoConfigInterface {
	public AdsMogoConfigCenter a;
	private final WeakReference<Activity> activityReference;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final j scheduler = new j();

	public AdsMogoSplash(Activity activity, String appid, ViewGroup container, int width, int height) {
		this.activityReference = new WeakReference<Activity>(activity);
		scheduler.a(new SplashInitTask(this, this, activity, appid, container, width, height), 0L, TimeUnit.SECONDS);
	}

	public static j a(AdsMogoSplash splash) {
		return splash.scheduler;
	}

	public AdsMogoConfigCenter getAdsMogoConfigCenter() {
		return a;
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
		handler.post(new SplashStartRunnable(this));
	}

	public void isSplashNotGetInfo() {
		L.e("AdsMOGO SDK", "no splash config for " + a.getAppid());
	}
}
