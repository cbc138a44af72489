// Stand-in for the ad-mediation library's adapter of the BeiJingMobile banner network
// (com.adsmogo.adapters.api.BeiJingMobileApiAdapter): an ad service, not rebuilt. It runs the
// project's BeiJingMobileRequestTask, which builds the request and the ad's page; the page is shown
// in a web view with the project's client and touch listener. When its image loads (the page's
// javaScriptInterface), the project's DisplayCountTask pings the display counts and reports the ad
// shown; a tap counts the click and opens the ad's url, if it has one.
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.BJModel;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.AdsMogoUtilTool;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.TreeMap;

import app.ads.BeiJingMobileRequestTask;
import app.ads.BeiJingMobileWebViewClient;
import app.ads.BeiJingTouchListener;
import app.ads.DisplayCountTask;

public class BeiJingMobileApiAdapter extends AdsMogoAdapter {
	/** The request's address (the network's own is not known): key, plat, appid, packagename, uuid,
	 * client, operator, adspacetype, ip, os_version, aw, ah, timestamp, sign, density, pw, ph. */
	public String a = "http://adnet.example/adnet/BeiJingMobileApiAdapter/api?key=%s&plat=%s&appid=%s&packagename=%s"
			+ "&uuid=%s&client=%s&operator=%s&adspacetype=%s&ip=%s&os_version=%s&aw=%s&ah=%s&timestamp=%s&sign=%s"
			+ "&density=%s&pw=%s&ph=%s";
	private BJModel ad;
	private WebView webView;

	public BeiJingMobileApiAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		execute(new BeiJingMobileRequestTask(this));
	}

	@Override
	public void finish() {
		super.finish();
		if (webView != null)
			webView.destroy();
	}

	/** The ad was tapped. */
	public void a() {
		if (TextUtils.isEmpty(ad.getUrl()))
			countClick();
		else
			openLink(ad.getUrl());
	}

	/** Shows the ad's page. */
	public static void b(final BeiJingMobileApiAdapter adapter, String html) {
		adapter.webView = new WebView(adapter.getActivity());
		adapter.webView.getSettings().setJavaScriptEnabled(true);
		adapter.webView.setWebViewClient(new BeiJingMobileWebViewClient(adapter, (byte) 0));
		adapter.webView.setOnTouchListener(new BeiJingTouchListener(adapter));
		adapter.webView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void adsmogoImageOnload() {
				adapter.execute(new DisplayCountTask(adapter));
			}

			@JavascriptInterface
			public void adsmogoImageOnError() {
				adapter.sendResult(false, null);
			}
		}, "javaScriptInterface");
		adapter.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}

	public static Activity a(BeiJingMobileApiAdapter adapter) {
		return adapter.getActivity();
	}

	public static AdsMogoConfigCenter b(BeiJingMobileApiAdapter adapter) {
		return adapter.getConfigInterface().getAdsMogoConfigCenter();
	}

	/** The request's timeout (ms). */
	public static int b() {
		return 20000;
	}

	/** The request's sign: the MD5 of its parameters in name order, then the key. */
	public static String a(HashMap<String, String> parameters, String key) {
		StringBuilder text = new StringBuilder();
		for (java.util.Map.Entry<String, String> entry : new TreeMap<String, String>(parameters).entrySet())
			text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		return AdsMogoUtilTool.convertToHex(text.append(key).toString());
	}

	/** The ad of the reply. */
	public static BJModel a(BeiJingMobileApiAdapter adapter, String reply) {
		try {
			return new BJModel(new JSONObject(reply));
		} catch (Exception e) {
			return null;
		}
	}

	public static void a(BeiJingMobileApiAdapter adapter, BJModel ad) {
		adapter.ad = ad;
	}

	public static BJModel c(BeiJingMobileApiAdapter adapter) {
		return adapter.ad;
	}

	public static AdsMogoConfigInterface d(BeiJingMobileApiAdapter adapter) {
		return adapter.getConfigInterface();
	}

	public static View e(BeiJingMobileApiAdapter adapter) {
		return adapter.webView;
	}

	public static void a(BeiJingMobileApiAdapter adapter, boolean success, View view) {
		adapter.sendResult(success, view);
	}
}
