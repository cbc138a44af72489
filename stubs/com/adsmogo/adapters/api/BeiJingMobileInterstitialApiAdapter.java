// Stand-in for the ad-mediation library's adapter of the BeiJing mobile network's interstitial
// (com.adsmogo.adapters.api.BeiJingMobileInterstitialApiAdapter): an ad service, not rebuilt. It runs
// the project's BeiJingMobileAdRequester, shows the page that it builds (AdLoadRunnable) in a
// full-screen dialog, pings the reply's display URLs (UrlStatusThread) and counts a tap
// (BeiJingInterstitialWebViewClient, BeiJingInterstitialTouchListener), opening the ad's link. The
// network's own address is not known: one under .example stands for it.
package com.adsmogo.adapters.api;

import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.p;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.BJModel;
import com.adsmogo.model.obj.Ration;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.TreeMap;

import app.ads.BeiJingInterstitialTouchListener;
import app.ads.BeiJingInterstitialWebViewClient;
import app.ads.BeiJingMobileAdRequester;
import app.ads.UrlStatusThread;

public class BeiJingMobileInterstitialApiAdapter extends AdsMogoAdapter {
	/** The request URL, formatted with the request's values in BeiJingMobileAdRequester's order. */
	public String a = "http://adsmogo.example/itst/bj?key=%s&plat=%s&appid=%s&packagename=%s&uuid=%s&client=%s&operator=%s"
			+ "&adspacetype=%s&ip=%s&os_version=%s&aw=%s&ah=%s&timestamp=%s&sign=%s&density=%s&pw=%s&ph=%s";
	private BJModel model;
	private WebView webView;
	public p dialog;

	public BeiJingMobileInterstitialApiAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		execute(new BeiJingMobileAdRequester(this));
	}

	/** Loads the page. */
	public void b(String html) {
		webView = new WebView(getActivity());
		webView.setWebViewClient(new BeiJingInterstitialWebViewClient(this, (byte) 0));
		if (model.getAd_type() == 3)
			webView.setOnTouchListener(new BeiJingInterstitialTouchListener(this));
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		sendInterstitialRequestResult(true);
	}

	@Override
	public void showInterstitialAd() {
		dialog = new p(getActivity(), this, webView);
		dialog.a();
		countShow();
		new UrlStatusThread(this, model.getDisplay_count()).start();
	}

	/** A tap: counted once a show, and the ad's link opens. */
	public void a() {
		if (dialog.c())
			openLink(model.getUrl());
	}

	public static AdsMogoConfigInterface a(BeiJingMobileInterstitialApiAdapter adapter) {
		return adapter.getConfigInterface();
	}

	public static void a(BeiJingMobileInterstitialApiAdapter adapter, boolean success) {
		adapter.sendInterstitialRequestResult(success);
	}

	public static AdsMogoConfigCenter b(BeiJingMobileInterstitialApiAdapter adapter) {
		return adapter.getConfigInterface().getAdsMogoConfigCenter();
	}

	/** The request's timeout (ms). */
	public static int b() {
		return 20000;
	}

	public static BJModel a(BeiJingMobileInterstitialApiAdapter adapter, String json) throws Exception {
		return new BJModel(new JSONObject(json));
	}

	public static void a(BeiJingMobileInterstitialApiAdapter adapter, BJModel model) {
		adapter.model = model;
	}

	public static BJModel c(BeiJingMobileInterstitialApiAdapter adapter) {
		return adapter.model;
	}

	/** The request's signature: the MD5 of its values in key order, then the key. */
	public static String a(HashMap params, String key) throws Exception {
		StringBuilder text = new StringBuilder();
		for (Object value : new TreeMap(params).values())
			text.append(value);
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.append(key).toString().getBytes("UTF-8")))
			hex.append(String.format("%02x", b));
		return hex.toString();
	}
}
