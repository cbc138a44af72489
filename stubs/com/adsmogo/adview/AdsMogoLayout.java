// Stand-in for the ad-mediation library's banner layout (com.adsmogo.adview.AdsMogoLayout): an ad
// service, not rebuilt. It keeps the app key and the enabled flag, loads the configuration of the
// key through the config source (b_2) and hands its rations to its core `a`, which shows the
// networks' ads in it in turn. An ad may show its close button (top right), which hides the banner.
package com.adsmogo.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.util.j;

import java.lang.ref.WeakReference;

import app.ads.LayoutCleanupTask;

public class AdsMogoLayout extends FrameLayout implements AdsMogoConfigInterface {
	/** The banner's ad type. */
	public static final int BANNER = 2;

	public final String appKey;
	public AdsMogoCore a;
	public Handler handler = new Handler(Looper.getMainLooper());
	private final WeakReference<Activity> activityReference;
	private final AdsMogoConfigCenter configCenter = new AdsMogoConfigCenter();
	private final j scheduler = new j();
	private boolean adEnabled = true;
	private Button close;

	public AdsMogoLayout(Activity activity, String appKey) {
		super(activity);
		this.appKey = appKey;
		this.activityReference = new WeakReference<Activity>(activity);
		configCenter.setAppid(appKey);
		configCenter.setAdType(BANNER);
		configCenter.setView(this);
		this.a = new AdsMogoCore(this);
		new b_2(this).a();
	}

	public void setADEnable(boolean enabled) {
		this.adEnabled = enabled;
	}

	public boolean isADEnable() {
		return this.adEnabled;
	}

	/** Ends the rotation and its threads; the shown ad goes on the main thread. */
	public void clearThread() {
		a.stop();
		scheduler.a();
		handler.post(new LayoutCleanupTask(this));
	}

	/** Tears the shown ad down. */
	public static void c(AdsMogoLayout layout) {
		layout.a.clear();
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
		a.start(configCenter.adsMogoConfigDataList.getCurConfigData());
	}

	/** Shows or hides the close button, which hides the banner. */
	public void setCloseButtonVisibility(int visibility) {
		if (close == null) {
			close = new Button(getContext());
			close.setText("关闭");
			close.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					setVisibility(GONE);
				}
			});
			addView(close, new LayoutParams(-2, -2, 0x35));
		}
		close.setVisibility(visibility);
		close.bringToFront();
	}

	public void isSplashNotGetInfo() {
	}
}
