// Stand-in for the ad-mediation library's adapter of its own ("public custom") ads
// (com.adsmogo.adapters.api.PublicCustomAdapter): an ad service, not rebuilt. It fetches the ration's
// ad from the ad server, whose address is not known, so one under .example stands for it. For a
// splash, the project's SplashAdTask shows it in the splash view (al); an ad that can't be had hands
// the splash on to its next ration. In a banner, an HTML ad (type 6) is a page
// (PublicCustomWebViewClient, CustomAdOpenTouchListener); any other is an image, loaded off the
// main thread (ImageLoadTask, PublicCustomNotifyTask), whose tap is heard by
// CustomAdMarginTouchListener when the ad gives its margins ("l,t,r,b" dp), else by AdTouchListener.
// For ad type 16 the image lies under a cover: a tap on it clicks, takes the cover away and shows
// the banner's close button (CustomAdCoverTouchListener). The ad's show URLs are pinged when it
// shows, its click URLs when it is tapped (StatusCheckThread). A tap opens the ad's link in the
// browser, or asks to download the ad's app (CustomAdDownloadClickListener); on an ad with
// neither, the tap is only counted (CustomAdapterTouchListener).
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.CustomAd;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.splash.AdsMogoSplashCore;
import com.adsmogo.util.L;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import app.ads.AdTouchListener;
import app.ads.CustomAdCoverTouchListener;
import app.ads.CustomAdDownloadClickListener;
import app.ads.CustomAdMarginTouchListener;
import app.ads.CustomAdOpenTouchListener;
import app.ads.CustomAdapterTouchListener;
import app.ads.ImageLoadTask;
import app.ads.PublicCustomNotifyTask;
import app.ads.PublicCustomWebViewClient;
import app.ads.SplashAdTask;
import app.ads.StatusCheckThread;

public class PublicCustomAdapter extends AdsMogoAdapter {
	static final String URL = "http://adsmogo.example/custom/%s?type=%d";
	/** The fetched ad. */
	public CustomAd a;
	public Context b;
	private View view;
	/** Ad type 16: the cover over the image ad, until it is tapped. */
	private View cover;
	private AlertDialog question;

	public PublicCustomAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		b = getActivity();
		execute(new Runnable() {
			public void run() {
				try {
					a = new CustomAd(new JSONObject(new AdsMogoNetWorkHelper().getContentByGetType(String.format(URL, getRation().nid, getRation().type))));
				} catch (Exception e) {
					L.e("AdsMOGO SDK", "publicCustom fetch err:" + e);
				}
				AdsMogoSplashCore splash = adsMogoSplashCoreReference == null ? null : adsMogoSplashCoreReference.get();
				if (splash != null) {
					if (a == null)
						splash.next();
					else
						getConfigInterface().getHandler().post(new SplashAdTask(PublicCustomAdapter.this));
				} else if (a == null)
					sendResult(false, null);
				else if (a.type == 6)
					getConfigInterface().getHandler().post(new Runnable() {
						public void run() {
							showPage();
						}
					});
				else
					execute(new ImageLoadTask(PublicCustomAdapter.this));
			}
		});
	}

	private void showPage() {
		WebView page = new WebView(b);
		page.setWebViewClient(new PublicCustomWebViewClient(this, (byte) 0));
		page.setOnTouchListener(new CustomAdOpenTouchListener(this));
		view = page;
		page.loadUrl(a.imageLink);
	}

	/** Loads the image of the URL (key: the app's image cache) and shows it. */
	public void a(String url, String key) {
		try (InputStream in = new URL(url).openStream()) {
			final Drawable image = Drawable.createFromStream(in, key);
			getConfigInterface().getHandler().post(new Runnable() {
				public void run() {
					ImageView shown = new ImageView(b);
					shown.setScaleType(ImageView.ScaleType.FIT_XY);
					shown.setImageDrawable(image);
					if (a.link.length() == 0 && a.cpapkg.length() == 0)
						shown.setOnTouchListener(new CustomAdapterTouchListener(PublicCustomAdapter.this));
					else
						shown.setOnTouchListener(TextUtils.isEmpty(a.cc) ? new AdTouchListener(PublicCustomAdapter.this) : new CustomAdMarginTouchListener(PublicCustomAdapter.this));
					view = shown;
					if (a(PublicCustomAdapter.this).getAdType() == 16) {
						cover = new View(b);
						cover.setOnTouchListener(new CustomAdCoverTouchListener(PublicCustomAdapter.this));
						FrameLayout frame = new FrameLayout(b);
						frame.addView(shown);
						frame.addView(cover);
						view = frame;
					}
					new PublicCustomNotifyTask(PublicCustomAdapter.this).run();
				}
			});
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "publicCustom image err:" + e);
			sendResult(false, null);
		}
	}

	/** The ad is ready in view: its show URLs are pinged. */
	public void a(boolean success, View shown) {
		sendResult(success, shown);
		if (success)
			new StatusCheckThread(this, a.showurls).start();
	}

	/** A tap on the ad: its app is offered for download, or its link opens in the browser. */
	public void b() {
		if (a.cpapkg.length() > 0) {
			question = new AlertDialog.Builder(b).setMessage("下载" + a.appName + "?")
					.setPositiveButton("下载", new CustomAdDownloadClickListener(this)).setNegativeButton("取消", null).show();
			return;
		}
		b.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a.link)));
		a();
	}

	/** Counts the tap and pings the ad's click URLs. */
	public void a() {
		countClick();
		new StatusCheckThread(this, a.clickurls).start();
	}

	/** The download question is done. */
	public void d() {
		if (question != null)
			question.dismiss();
	}

	@Override
	public void finish() {
		super.finish();
		if (view instanceof WebView)
			((WebView) view).destroy();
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

	public static View g(PublicCustomAdapter adapter) {
		return adapter.view;
	}

	/** The banner layout that shows the ad. */
	public static AdsMogoLayout f(PublicCustomAdapter adapter) {
		return (AdsMogoLayout) adapter.getConfigInterface();
	}

	/** The cover over the ad, for ad type 16. */
	public static View h(PublicCustomAdapter adapter) {
		return adapter.cover;
	}

	/** A tap beside the ad, in its margins: it is not a click. */
	public static void a(PublicCustomAdapter adapter, int x, int y) {
		L.i("AdsMOGO SDK", "publicCustom tap beside the ad at " + x + "," + y);
	}

	public static void a(PublicCustomAdapter adapter, int type) {
		L.i("AdsMOGO SDK", "publicCustom download started, ration type " + type);
	}
}
