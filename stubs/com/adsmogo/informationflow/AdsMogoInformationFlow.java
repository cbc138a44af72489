// Stand-in for the ad-mediation library's in-feed ads (com.adsmogo.informationflow.AdsMogoInformationFlow):
// an ad service, not rebuilt. The embedding app creates it with its activity, app id and listener,
// asks for a channel's ad list and then for one ad's details; the project's tasks fetch, store and
// report them. A list reply is a JSON array of ads, an ad's reply one JSON object, each with "adid".
package com.adsmogo.informationflow;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdActivityTask;
import app.ads.AdInfoFetchTask;
import app.ads.AdListFetchTask;
import app.ads.InfoFlowPrefetchTask;
import app.ads.InfoFlowRetryTask;

public class AdsMogoInformationFlow {
	public AdsMogoInformationFlowListener a;
	private final Activity activity;
	private final String appid;
	private List list = new ArrayList();

	public AdsMogoInformationFlow(Activity activity, String appid, AdsMogoInformationFlowListener listener) {
		this.activity = activity;
		this.appid = appid;
		this.a = listener;
	}

	/** Fetches a page of the channel's ads; refresh starts the list again, else the page is added. */
	public void getList(String channel, int position, int offset, int pageSize, int count, boolean refresh) {
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			activity.runOnUiThread(new AdActivityTask(this, activity, "当前网络不可用"));
			if (a != null)
				a.onError();
			return;
		}
		new Thread(refresh ? new InfoFlowRetryTask(this, channel) : new InfoFlowPrefetchTask(this, channel)).start();
		new Thread(new AdListFetchTask(this, activity, channel, position, offset, pageSize, count, refresh)).start();
	}

	/** Fetches the details of the list's ad at index. */
	public void getAd(int index) {
		new Thread(new AdInfoFetchTask(this, (InformationFlow) list.get(index), index)).start();
	}

	public static String b(AdsMogoInformationFlow f) {
		return f.appid;
	}

	public static Activity c(AdsMogoInformationFlow f) {
		return f.activity;
	}

	/** The body of a 200 reply, else null. */
	public static String a(AdsMogoInformationFlow f, String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			if (connection.getResponseCode() != 200)
				return null;
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), "UTF-8");
			}
		} catch (Exception e) {
			com.adsmogo.informationflow.util.L.e("AdsMOGO SDK", "request err " + url + ": " + e);
			return null;
		}
	}

	/** One ad from its JSON object, or null when the reply holds none. */
	public static InformationFlow b(AdsMogoInformationFlow f, String json) {
		try {
			return new InformationFlow(new JSONObject(json).getString("adid"));
		} catch (Exception e) {
			return null;
		}
	}

	public static List a(AdsMogoInformationFlow f) {
		return f.list;
	}

	/** The list after a page: the page's ads, after the ads so far unless refresh. */
	public static List a(AdsMogoInformationFlow f, String json, boolean refresh) {
		List ads = refresh ? new ArrayList() : new ArrayList(f.list);
		try {
			JSONArray page = new JSONArray(json);
			for (int n = 0; n < page.length(); n++)
				ads.add(new InformationFlow(page.getJSONObject(n).getString("adid")));
		} catch (Exception e) {
			com.adsmogo.informationflow.util.L.e("AdsMOGO SDK", "ad list err:" + e);
		}
		return ads;
	}

	public static void a(AdsMogoInformationFlow f, List list) {
		f.list = list;
	}
}
