// Stand-in for the ad-mediation library's adapter of its own ("public custom") interstitials
// (com.adsmogo.adapters.api.PublicCustomInterstitialAdapter): an ad service, not rebuilt. It fetches
// the ration's ad (PublicCustomFetchTask) from the ad server, whose address is not known, so one
// under .example stands for it; then it makes the ad's view on the main thread: an image page
// (CustomInterstitialUrlTask, PublicCustomInterstitialRunnable), an HTML page
// (CustomInterstitialLoadTask, InterstitialWebViewClient), a rich-media page (RichMediaListener) or a
// video with its countdown (PublicCustomInterstitialHandler, InterstitialTouchListener). It is shown
// in a full-screen dialog; a tap is counted and opens the link, or asks to download the ad's app
// (InterstitialDownloadClickListener), and closes the ad.
package com.adsmogo.adapters.api;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.p;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.CustomAd;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.mriad.view.AdsMogoRMWebView;
import com.adsmogo.util.L;

import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

import app.ads.CustomInterstitialLoadTask;
import app.ads.CustomInterstitialUrlTask;
import app.ads.InterstitialDownloadClickListener;
import app.ads.InterstitialTouchListener;
import app.ads.InterstitialWebViewClient;
import app.ads.PublicCustomFetchTask;
import app.ads.PublicCustomInterstitialHandler;
import app.ads.PublicCustomInterstitialRunnable;
import app.ads.RichMediaListener;
import app.ads.UrlStatusCheckThread;

public class PublicCustomInterstitialAdapter extends AdsMogoAdapter {
	static final String URL = "http://adsmogo.example/itst/custom/%s?type=%d";
	/** The fetched ad. */
	public CustomAd a;
	private View view;
	private VideoView video;
	private TextView label;
	private Timer timer;
	public p dialog;

	public PublicCustomInterstitialAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		execute(new PublicCustomFetchTask(this, (byte) 0));
	}

	/** Fetches the ad of the ration; null when there is none. */
	public CustomAd a(String nid, int type) {
		try {
			return new CustomAd(new JSONObject(new AdsMogoNetWorkHelper().getContentByGetType(String.format(URL, nid, type))));
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "publicCustom fetch err:" + e);
			return null;
		}
	}

	/** The ad is fetched: its view is made on the main thread. */
	public static void c(PublicCustomInterstitialAdapter adapter) {
		if (adapter.a.type >= 6)
			adapter.getConfigInterface().getHandler().post(new CustomInterstitialLoadTask(adapter, adapter.a.imageLink));
		else
			adapter.getConfigInterface().getHandler().post(new CustomInterstitialUrlTask(adapter, adapter.a.imageLink));
	}

	/** Shows the image of the URL, with the ad's link. */
	public void a(String url) {
		WebView web = new WebView(getActivity());
		web.setWebViewClient(new InterstitialWebViewClient(this));
		web.loadDataWithBaseURL(null, "<a href='" + a.link + "'><img width='100%' src='" + url + "'/></a>", "text/html", "UTF-8", null);
		view = web;
		getConfigInterface().getHandler().post(new PublicCustomInterstitialRunnable(this));
	}

	/** Loads the page, rich-media page or video of the URL. */
	public void b(String url) {
		if (a.type == 8) {
			FrameLayout frame = new FrameLayout(getActivity());
			video = new VideoView(getActivity());
			video.setOnTouchListener(new InterstitialTouchListener(this));
			frame.addView(video, new FrameLayout.LayoutParams(-1, -1, 17));
			label = new TextView(getActivity());
			label.setVisibility(View.GONE);
			frame.addView(label, new FrameLayout.LayoutParams(-2, -2, 0x35));
			video.setVideoPath(url);
			view = frame;
			sendInterstitialRequestResult(true);
			return;
		}
		WebView web = a.type == 7 ? new AdsMogoRMWebView(getActivity(), new RichMediaListener(this)) : new WebView(getActivity());
		if (a.type == 6)
			web.setWebViewClient(new InterstitialWebViewClient(this));
		web.loadUrl(url);
		view = web;
	}

	/** The ad is ready. */
	public void f() {
		sendInterstitialRequestResult(true);
	}

	@Override
	public void showInterstitialAd() {
		dialog = new p(getActivity(), this, view);
		dialog.a();
		countShow();
		new UrlStatusCheckThread(this, a.showurls).start();
	}

	/** Plays the video, its countdown refreshed each second. */
	@Override
	public void startVideo() {
		showInterstitialAd();
		video.start();
		final PublicCustomInterstitialHandler handler = new PublicCustomInterstitialHandler(this);
		timer = new Timer(true);
		timer.schedule(new TimerTask() {
			public void run() {
				handler.sendEmptyMessage(1);
			}
		}, 0L, 1000L);
	}

	/** A tap on the ad: its app is offered for download, or its link opens; the ad closes. */
	public void b() {
		if (a.cpapkg.length() > 0) {
			new AlertDialog.Builder(getActivity()).setMessage("下载" + a.appName + "?")
					.setPositiveButton("下载", new InterstitialDownloadClickListener(this)).setNegativeButton("取消", null).show();
			return;
		}
		openLink(a.link);
		d();
	}

	/** Counts a tap, once a show. */
	public void a() {
		if (dialog == null || dialog.c())
			countClick();
	}

	/** Closes the ad. */
	public void d() {
		dialog.b();
	}

	@Override
	public void finish() {
		super.finish();
		if (timer != null)
			timer.cancel();
	}

	public static void a(PublicCustomInterstitialAdapter adapter, int type) {
		L.i("AdsMOGO SDK", "publicCustom download started, ration type " + type);
	}

	public static AdsMogoConfigCenter g(PublicCustomInterstitialAdapter adapter) {
		return adapter.getConfigInterface().getAdsMogoConfigCenter();
	}

	public static p j(PublicCustomInterstitialAdapter adapter) {
		return adapter.dialog;
	}

	public static TextView a(PublicCustomInterstitialAdapter adapter) {
		return adapter.label;
	}

	public static VideoView b(PublicCustomInterstitialAdapter adapter) {
		return adapter.video;
	}

	/** The playing video was tapped (true): the landing page that the tap opens counts it. */
	public static void c(PublicCustomInterstitialAdapter adapter, boolean clicked) {
	}
}
