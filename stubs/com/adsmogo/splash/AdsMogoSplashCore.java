// Stand-in for the ad-mediation library's splash core (com.adsmogo.splash.AdsMogoSplashCore): an ad
// service, not rebuilt. Its Timer runs SplashRotateTask for the first ration; each ration goes to the
// main thread (SplashRationRunnable), then its network's adapter is started on the splash's scheduler
// (SplashLoadRunnable). A ration that fails hands on to the next, and after the last nothing shows.
// A shown splash is reported (SplashUrlRunnable) to the report server, whose address is not known,
// so one under .example stands for it; a report that fails is kept, and sent again when the next
// splash starts. Clicks are counted like the banner's.
package com.adsmogo.splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.count.AdsCount;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import app.ads.SplashLoadRunnable;
import app.ads.SplashRationRunnable;
import app.ads.SplashRotateTask;
import app.ads.SplashUrlRunnable;

public class AdsMogoSplashCore {
	static final String REPORT = "http://adsmogo.example/mogo/splash/%s?appid=%s&type=%d";
	private final AdsMogoSplash splash;
	private final ArrayList<Ration> rations;
	private final Timer timer = new Timer("AdsMogoSplashCore", true);
	/** The ration shown or being loaded. */
	public Ration ration;
	/** How long a splash shows (s): the configuration's cycle. */
	public final int seconds;

	public AdsMogoSplashCore(AdsMogoSplash splash) {
		this.splash = splash;
		this.rations = splash.getAdsMogoConfigCenter().adsMogoConfigDataList.getCurConfigData().rations;
		this.seconds = splash.getAdsMogoConfigCenter().adsMogoConfigDataList.getCurConfigData().getExtra().cycleTime;
	}

	/** Sends the kept reports again, then starts with the first ration. */
	public void start() {
		SharedPreferences kept = prefs(activity());
		for (String url : kept.getStringSet("retry", new HashSet<String>()))
			splash.getScheduler().a(new SplashUrlRunnable(this, url, new Object[] { url }, activity()), 0L, TimeUnit.SECONDS);
		kept.edit().remove("retry").apply();
		timer.schedule(new SplashRotateTask(this, 0), 0L);
	}

	/** The ration at index, on the main thread; past the last, nothing shows. */
	public static void a(AdsMogoSplashCore core, int index) {
		if (index >= core.rations.size()) {
			L.e("AdsMOGO SDK", "no splash shown");
			return;
		}
		core.splash.getHandler().post(new SplashRationRunnable(core, core.rations.get(index)));
	}

	public static void a(AdsMogoSplashCore core, Ration ration) {
		core.ration = ration;
		core.splash.getScheduler().a(new SplashLoadRunnable(core, ration, core.activity()), 0L, TimeUnit.SECONDS);
	}

	/** Starts the ration's adapter. */
	public void a(Ration ration, Context context) {
		AdsMogoAdapter adapter = AdsMogoAdapter.get(splash, ration);
		if (adapter == null) {
			next();
			return;
		}
		adapter.adsMogoSplashCoreReference = new WeakReference<AdsMogoSplashCore>(this);
		adapter.handle();
	}

	/** The current ration failed: the next one is tried. */
	public void next() {
		a(this, rations.indexOf(ration) + 1);
	}

	/** The current ration's splash is on screen: it is reported. */
	public void shown() {
		String url = String.format(REPORT, ration.nid, splash.getAdsMogoConfigCenter().getAppid(), ration.type);
		splash.getScheduler().a(new SplashUrlRunnable(this, url, new Object[] { url }, activity()), 0L, TimeUnit.SECONDS);
	}

	public void countClick(Ration clicked) {
		final AdsCount count = new AdsCount(splash.getAdsMogoConfigCenter().getAppid(), clicked, AdsCount.CLICK);
		splash.getScheduler().a(new Runnable() {
			public void run() {
				new com.adsmogo.controller.count.a().a(count, activity());
			}
		}, 0L, TimeUnit.SECONDS);
	}

	/** Keeps a failed report for the next splash. */
	public static synchronized void a(Object[] params, Context context) {
		SharedPreferences kept = prefs(context);
		Set<String> urls = new HashSet<String>(kept.getStringSet("retry", new HashSet<String>()));
		urls.add((String) params[0]);
		kept.edit().putStringSet("retry", urls).apply();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("adsmogo_splash", Context.MODE_PRIVATE);
	}

	private Activity activity() {
		return (Activity) splash.getActivityReference().get();
	}
}
