// Stand-in for the ad-mediation library's splash view (com.adsmogo.adview.al): an ad service, not
// rebuilt. It loads the ad's image off the main thread and shows it in the splash's container, which
// the splash core reports; the Timer runs TimerMessageTask when the splash's time is up, and message 5
// on its handler ends the splash (also when the image can't be loaded). A tap goes to
// SplashClickListener.
package com.adsmogo.adview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.adsmogo.model.obj.CustomAd;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.splash.AdsMogoSplashCore;
import com.adsmogo.util.L;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import app.ads.SplashClickListener;
import app.ads.TimerMessageTask;

public class al {
	public AdsMogoSplashCore a;
	/** The URLs pinged on a tap. */
	public ArrayList<String> d;
	/** Message 5 ends the splash. */
	public Handler e;
	private final ViewGroup container;
	private final Activity activity;
	private final CustomAd ad;
	private final Ration ration;
	public final ImageView view;
	private Timer timer;
	private TimerTask task;

	public al(ViewGroup container, final String key, Activity activity, final CustomAd ad, AdsMogoSplashCore core) {
		this.container = container;
		this.activity = activity;
		this.ad = ad;
		this.a = core;
		this.ration = core.ration;
		this.d = ad.clickurls;
		this.e = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == 5)
					end();
			}
		};
		view = new ImageView(activity);
		view.setOnClickListener(new SplashClickListener(this));
		new Thread() {
			public void run() {
				try (InputStream in = new URL(ad.imageLink).openStream()) {
					final Drawable image = Drawable.createFromStream(in, key);
					e.post(new Runnable() {
						public void run() {
							show(image);
						}
					});
				} catch (Exception ex) {
					L.e("AdsMOGO SDK", "splash image err:" + ex);
					e.sendEmptyMessage(5);
				}
			}
		}.start();
	}

	private void show(Drawable image) {
		view.setImageDrawable(image);
		container.addView(view, new ViewGroup.LayoutParams(-1, -1));
		a.shown();
		timer = new Timer(true);
		task = new TimerMessageTask(this);
		timer.schedule(task, a.seconds * 1000L);
	}

	private void end() {
		if (timer != null)
			timer.cancel();
		container.removeView(view);
	}

	public static String a(al splash) {
		return splash.ration.nid;
	}

	public static String b(al splash) {
		return String.valueOf(splash.ration.type);
	}

	public static Activity c(al splash) {
		return splash.activity;
	}

	public static Timer d(al splash) {
		return splash.timer;
	}

	public static TimerTask e(al splash) {
		return splash.task;
	}

	public static String h(al splash) {
		return splash.ad.link;
	}
}
