// Stand-in for the ad-mediation library's config source (com.adsmogo.controller.adsmogoconfigsource
// .b_2): an ad service, not rebuilt. a() runs the project's ConfigRefreshTask on the owner's
// scheduler; that task builds the chain of links and reads what they load.
package com.adsmogo.controller.adsmogoconfigsource;

import android.app.Activity;

import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.util.L;

import app.ads.ConfigRefreshTask;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class b_2 {
	public AdsMogoConfigCenter a;
	public AdsMogoConfigInterface c_2;
	public com.adsmogo.controller.adsmogoconfigsource.b.a d;
	public com.adsmogo.controller.adsmogoconfigsource.b.b e;
	public com.adsmogo.controller.adsmogoconfigsource.b.c f;
	public com.adsmogo.controller.adsmogoconfigsource.a.a g;
	public com.adsmogo.controller.adsmogoconfigsource.a.b h;
	public com.adsmogo.controller.adsmogoconfigsource.a.e i;
	public com.adsmogo.controller.adsmogoconfigsource.f j;
	private Timer timer;
	private TimerTask timerTask;

	public b_2(AdsMogoConfigInterface owner) {
		this.c_2 = owner;
	}

	/** Loads the configuration off the main thread. */
	public void a() {
		c_2.getScheduler().a(new ConfigRefreshTask(this), 0L, TimeUnit.SECONDS);
	}

	/** The configuration is taken. */
	public static void a(b_2 source) {
		L.i("AdsMOGO SDK", "config taken: " + source.a.adsMogoConfigDataList.getCurConfigData().rations.size() + " rations");
	}

	public static void a(b_2 source, TimerTask task) {
		source.timerTask = task;
	}

	public static Activity b(b_2 source) {
		return (Activity) source.c_2.getActivityReference().get();
	}

	public static Timer c(b_2 source) {
		if (source.timer == null)
			source.timer = new Timer(true);
		return source.timer;
	}

	public static TimerTask d(b_2 source) {
		return source.timerTask;
	}

	/** No configuration came: the owner shows no ad. */
	public static void e(b_2 source) {
		L.e("AdsMOGO SDK", "no config for " + source.a.getAppid());
	}
}
