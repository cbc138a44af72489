// Stand-in for the ad-mediation library's banner rotation (com.adsmogo.controller.AdsMogoCore): an
// ad service, not rebuilt. It takes the rations of the configuration in list order: each ration's
// adapter is started (RationDispatchTask); a shown ad replaces the old one (the old view removed
// through AdsMogoLayoutRemoveThread and RemoveAdViewTask, the old adapter cleaned up through
// CorePostTask) and is counted (LayoutCountTask); after the configuration's cycle the Timer runs
// CoreRotateTimerTask for the next ration. A failed ration hands on to the next, once round.
package com.adsmogo.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigData;
import com.adsmogo.controller.count.AdsCount;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.ads.AdsMogoLayoutRemoveThread;
import app.ads.CorePostTask;
import app.ads.CoreRotateTimerTask;
import app.ads.CountTask;
import app.ads.LayoutCountTask;
import app.ads.RationDispatchTask;
import app.ads.RemoveAdViewTask;

public class AdsMogoCore {
	public AdsMogoLayout d;
	/** When the pending rotation runs (ms), or -1. */
	public long g = -1L;
	/** The pending rotation. */
	public TimerTask rotateTask;
	private final Timer timer = new Timer("AdsMogoCore", true);
	private ArrayList<Ration> rations = new ArrayList<Ration>();
	private int cycle;
	private int index;
	private int roundStart;
	private AdsMogoAdapter adapter;
	private AdsMogoAdapter pending;
	private ViewGroup adView;
	private boolean stopped;

	public AdsMogoCore(AdsMogoLayout layout) {
		this.d = layout;
	}

	/** Starts the rotation with the rations of the configuration. */
	public void start(AdsMogoConfigData config) {
		rations = config.rations;
		cycle = config.getExtra().cycleTime;
		if (!rations.isEmpty())
			a(this, 0);
	}

	/** Rotates to the ration at index. */
	public static void a(AdsMogoCore core, int index) {
		if (core.stopped || !core.d.isADEnable() || core.rations.isEmpty())
			return;
		core.index = index % core.rations.size();
		core.roundStart = core.index;
		core.d.handler.post(new RationDispatchTask(core, core.rations.get(core.index)));
	}

	/** Starts the ration's adapter. */
	public void a(Ration ration) {
		if (stopped)
			return;
		AdsMogoAdapter next = AdsMogoAdapter.get(d, ration);
		pending = next;
		if (next == null) {
			a((AdsMogoAdapter) null, false, null);
			return;
		}
		next.adsMogoCoreReference = new WeakReference<AdsMogoCore>(this);
		next.handle();
	}

	/** An adapter's result: its view is shown, or the next ration is tried. */
	public void a(final AdsMogoAdapter from, boolean success, final View view) {
		if (from != pending)
			return;
		if (!success) {
			int next = (index + 1) % rations.size();
			if (next == roundStart) {
				schedule(roundStart);
			} else {
				index = next;
				d.handler.post(new RationDispatchTask(this, rations.get(index)));
			}
			return;
		}
		d.handler.post(new Runnable() {
			public void run() {
				show(from, view);
			}
		});
	}

	private void show(AdsMogoAdapter from, View view) {
		if (stopped)
			return;
		ViewGroup shown;
		if (view instanceof ViewGroup) {
			shown = (ViewGroup) view;
		} else {
			shown = new FrameLayout(d.getContext());
			shown.addView(view);
		}
		if (shown.getParent() == null)
			d.addView(shown, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		if (adView != null && adView != shown)
			new AdsMogoLayoutRemoveThread(d, adView).start();
		if (adapter != null && adapter != from)
			d.getScheduler().a(new CorePostTask(this, new WeakReference(adapter)), 0L, TimeUnit.SECONDS);
		adapter = from;
		adView = shown;
		d.getScheduler().a(new LayoutCountTask(this, d, from.getRation()), 0L, TimeUnit.SECONDS);
		schedule(index + 1);
	}

	private synchronized void schedule(int next) {
		if (stopped)
			return;
		if (rotateTask != null)
			rotateTask.cancel();
		rotateTask = new CoreRotateTimerTask(this, next);
		g = System.currentTimeMillis() + cycle * 1000L;
		timer.schedule(rotateTask, cycle * 1000L);
	}

	/** Removes an old ad view from the layout, on the main thread. */
	public void a(ViewGroup view) {
		d.handler.post(new RemoveAdViewTask(this, view));
	}

	public void countClick(Ration ration) {
		d.getScheduler().a(new CountTask(this, new AdsCount(d.getAdsMogoConfigCenter().getAppid(), ration, AdsCount.CLICK), d.getContext()), 0L, TimeUnit.SECONDS);
	}

	/** A rich-media ad has taken over: the rotation waits. */
	public synchronized void adwoPuseRotate() {
		if (rotateTask != null)
			rotateTask.cancel();
		g = -1L;
	}

	/** The rotation goes on to the next ration: at once, or after the cycle. */
	public void startRotate(boolean now) {
		if (now)
			a(this, index + 1);
		else
			schedule(index + 1);
	}

	/** Ends the rotation. */
	public synchronized void stop() {
		stopped = true;
		timer.cancel();
		g = -1L;
	}

	/** Cleans up the shown adapter and removes its view. */
	public void clear() {
		if (adapter != null)
			new CorePostTask(this, new WeakReference(adapter)).run();
		if (adView != null)
			d.removeView(adView);
		adapter = null;
		adView = null;
	}
}
