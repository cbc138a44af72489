// Stand-in for the ad-mediation library's adapter of an API banner network (com.adsmogo.adapters
// .api.AXdXuXuAdapter): an ad service, not rebuilt. The project's AppKeyFetchTask reads the app id
// and secret from the ration's key; the ad (ApiAd) of the app id is fetched and its page shown in a
// web view; a link of the page opens the ad's link. Each show and click is posted as an event by
// the project's EventReportTask to the network's event address, which answers {"result": "0"}.
package com.adsmogo.adapters.api;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

import app.ads.AppKeyFetchTask;
import app.ads.EventReportTask;

public class AXdXuXuAdapter extends AdsMogoAdapter {
	/** The app id and secret. */
	public String[] a;
	private WebView webView;
	private ApiAd ad;

	public AXdXuXuAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = new WebView(getActivity());
		execute(new AppKeyFetchTask(this, (byte) 0));
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	/** Fetches the ad of the app id and shows it. */
	public static void a(final AXdXuXuAdapter adapter) {
		adapter.ad = ApiAd.fetch(ApiAd.address("AXdXuXuAdapter", adapter.a[0]), a());
		if (adapter.ad == null) {
			a(adapter, false, (String) null);
			return;
		}
		adapter.getConfigInterface().getHandler().post(new Runnable() {
			public void run() {
				adapter.webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						adapter.openLink(adapter.ad.link);
						adapter.execute(new EventReportTask(adapter, "click"));
						return true;
					}
				});
				adapter.webView.loadDataWithBaseURL(null, adapter.ad.html, "text/html", "UTF-8", null);
				a(adapter, true, adapter.ad.adid);
				adapter.execute(new EventReportTask(adapter, "show"));
			}
		});
	}

	/** The ad's result; the text names the ad shown. */
	public static void a(AXdXuXuAdapter adapter, boolean success, String text) {
		adapter.sendResult(success, success ? adapter.webView : null);
	}

	/** The requests' timeout (ms). */
	public static int a() {
		return 20000;
	}

	/** The event address. */
	public static String g(AXdXuXuAdapter adapter) {
		return ApiAd.URL + "AXdXuXuAdapter/event";
	}

	/** The event's form: app id, secret, ad id, event type. */
	public static ArrayList<NameValuePair> a(AXdXuXuAdapter adapter, String event) {
		ArrayList<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("appid", adapter.a[0]));
		form.add(new BasicNameValuePair("appsecret", adapter.a[1]));
		form.add(new BasicNameValuePair("adid", adapter.ad.adid));
		form.add(new BasicNameValuePair("evttype", event));
		return form;
	}
}
