// Stand-in for the ad-mediation library's in-app browser and video interstitial activity
// (com.adsmogo.adview.AdsMogoWebView): an ad service, not rebuilt. It lays out a progress bar over a
// web view (extra "link", and "sendClickSingleton", the key of the adapter whose click it counts in the
// click registry; the ad sub-library's creative page with "isopenweb" and "browserurl"), or a
// full-screen video (extras "video", the cached file, and "sendClickSingleton", the adapter's key in
// the interstitial registry), and hands the web and media callbacks to the project's listeners.
package com.adsmogo.adview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.j;
import com.adsmogo.ycm.android.ads.base.AdData;
import com.adsmogo.ycm.android.ads.controller.AdItstController;
import com.adsmogo.ycm.android.ads.listener.OnActionListener;
import com.adsmogo.ycm.android.ads.listener.OnLandingPageListener;
import com.adsmogo.ycm.android.ads.views.AdWebView;

import java.util.Timer;

import app.ads.AdWebViewClient;
import app.ads.AdsMogoVideoTouchListener;
import app.ads.AdsMogoWebViewHandler;
import app.ads.LandingPageWebViewClient;
import app.ads.ProgressChromeClient;
import app.ads.VideoCompletionListener;
import app.ads.VideoErrorListener;
import app.ads.VideoPreparedListener;
import app.ads.WebViewRefreshThread;
import app.ads.WebViewTimeoutTask;

public class AdsMogoWebView extends Activity {
	/** How long a landing page may load before it is stopped. */
	static final long TIMEOUT = 20000;

	/** The loading bar. */
	public Progress b;
	/** The page has finished or timed out: the bar stays hidden. */
	public boolean c;
	/** The cached video file. */
	public String d;

	private WebView web;
	private AdWebView rich;
	private Handler handler;
	private Timer timer;

	private FrameLayout frame;
	private V video;
	private View loading;
	private String key;
	private boolean firstPrepare = true;
	private boolean showing;
	private boolean clicked;
	/** The ad sub-library's landing page: its navigation and script hooks and the ad that it shows. */
	private static OnLandingPageListener landingListener;
	private static OnActionListener actionListener;
	private static AdData landingData;

	/** A horizontal progress bar that takes the page's percentage. */
	public static class Progress extends ProgressBar {
		Progress(Activity activity) {
			super(activity, null, android.R.attr.progressBarStyleHorizontal);
			setMax(100);
		}

		public void a(int percent) {
			setProgress(percent);
		}
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		if (extras.getString("video") != null)
			showVideo(extras);
		else
			showPage(extras);
	}

	private void showPage(Bundle extras) {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		b = new Progress(this);
		layout.addView(b, new LinearLayout.LayoutParams(-1, -2));
		if (extras.getBoolean("isopenweb")) {
			web = rich = new AdWebView(this);
			AdItstController.browserView = this;
			if (actionListener != null)
				actionListener.OnJSInit(this);
			web.setWebViewClient(new LandingPageWebViewClient(this));
		} else {
			web = new WebView(this);
			web.getSettings().setJavaScriptEnabled(true);
			web.setWebViewClient(new AdWebViewClient(this));
		}
		web.setWebChromeClient(new ProgressChromeClient(this));
		layout.addView(web, new LinearLayout.LayoutParams(-1, -1));
		setContentView(layout);
		handler = new AdsMogoWebViewHandler(this);
		timer = new Timer();
		timer.schedule(new WebViewTimeoutTask(this), TIMEOUT);
		Object clicked = extras.getString("sendClickSingleton") == null || j.b() == null ? null : j.b().remove(extras.getString("sendClickSingleton"));
		if (clicked instanceof AdsMogoAdapter)
			((AdsMogoAdapter) clicked).countClick();
		web.loadUrl(extras.getBoolean("isopenweb") ? extras.getString("browserurl") : extras.getString("link"));
	}

	private void showVideo(Bundle extras) {
		d = extras.getString("video");
		key = extras.getString("sendClickSingleton");
		frame = new FrameLayout(this);
		frame.setBackgroundColor(0xFF000000);
		video = new V(this);
		video.setOnPreparedListener(new VideoPreparedListener(this));
		video.setOnCompletionListener(new VideoCompletionListener(this));
		video.setOnErrorListener(new VideoErrorListener(this));
		video.setOnTouchListener(new AdsMogoVideoTouchListener(this));
		frame.addView(video, new FrameLayout.LayoutParams(-1, -1, 17));
		loading = new ProgressBar(this);
		frame.addView(loading, new FrameLayout.LayoutParams(-2, -2, 17));
		setContentView(frame);
		showing = true;
		video.setVideoPath(d);
	}

	/** The video is ready: it plays. */
	public void a() {
		loading.setVisibility(View.GONE);
		video.start();
	}

	/** The page did not load in time: it stops, and the reader is told. */
	public void b() {
		if (c)
			return;
		c = true;
		web.stopLoading();
		e(this);
		Toast.makeText(this, "网络超时，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		if (timer != null)
			timer.cancel();
		if (rich != null && landingListener != null)
			landingListener.OnClose();
		if (AdItstController.browserView == this)
			AdItstController.browserView = null;
		super.onDestroy();
	}

	/** The page has finished: the bar hides and the timeout ends. */
	public static void m(AdsMogoWebView w) {
		w.c = true;
		e(w);
		w.timer.cancel();
	}

	/** 1: the web view loads the page; 0: another app opens the link; 2: nothing takes it. */
	public static int a(AdsMogoWebView w, String url) {
		if (url.startsWith("http://") || url.startsWith("https://"))
			return 1;
		try {
			w.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return 0;
		} catch (Exception e) {
			return 2;
		}
	}

	public static void a(OnLandingPageListener listener) {
		landingListener = listener;
	}

	public static void a(OnActionListener listener) {
		actionListener = listener;
	}

	public static void a(AdData data) {
		landingData = data;
	}

	public static AdWebView c(AdsMogoWebView w) {
		return w.rich;
	}

	public static void l(AdsMogoWebView w) {
		w.b.setVisibility(View.VISIBLE);
	}

	public static void e(AdsMogoWebView w) {
		w.b.setVisibility(View.GONE);
	}

	public static Handler s(AdsMogoWebView w) {
		return w.handler;
	}

	/** Runs on the timer's thread: the page's thread is asked to stop the page. */
	public static void x(AdsMogoWebView w) {
		if (!w.c)
			new WebViewRefreshThread(w).start();
	}

	public static boolean A(AdsMogoWebView w) {
		return w.firstPrepare;
	}

	public static void b(AdsMogoWebView w, boolean firstPrepare) {
		w.firstPrepare = firstPrepare;
	}

	public static V p(AdsMogoWebView w) {
		return w.video;
	}

	public static void a(AdsMogoWebView w, V video) {
		w.video = video;
	}

	public static String y(AdsMogoWebView w) {
		return w.key;
	}

	public static View r(AdsMogoWebView w) {
		return w.frame;
	}

	public static View z(AdsMogoWebView w) {
		return w.loading;
	}

	public static void a(AdsMogoWebView w, boolean showing) {
		w.showing = showing;
	}

	public static void c(AdsMogoWebView w, boolean clicked) {
		w.clicked = clicked;
	}
}
