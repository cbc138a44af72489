// Stand-in for the ad-mediation library's adapter of an image interstitial network
// (com.adsmogo.adapters.api.BaiDuInterstitialApiAdapter): an ad service, not rebuilt. It requests the
// ad of its ration's key (BaiDuInterstitialRunnable); the reply {"img", "text", "link", "clklogurl"}
// is shown in a ShowInfoDialog. A tap opens the link, is counted and logged at the click URL
// (BaiDuClickLogTask). The network's own address is not known: one under .example stands for it.
package com.adsmogo.adapters.api;

import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.ShowInfoDialog;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import org.json.JSONObject;

import app.ads.BaiDuClickLogTask;
import app.ads.BaiDuInterstitialRunnable;

public class BaiDuInterstitialApiAdapter extends AdsMogoAdapter implements ShowInfoDialog.Owner {
	static final String URL = "http://adsmogo.example/itst/baidu/%s";
	private JSONObject ad;
	private WebView webView;
	public ShowInfoDialog dialog;

	public BaiDuInterstitialApiAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		execute(new BaiDuInterstitialRunnable(this));
	}

	/** Requests the ad; its page is made on the main thread. */
	public static void a(final BaiDuInterstitialApiAdapter adapter) {
		try {
			adapter.ad = new JSONObject(new AdsMogoNetWorkHelper().getContentByGetType(String.format(URL, adapter.getRation().key)));
			adapter.getConfigInterface().getHandler().post(new Runnable() {
				public void run() {
					adapter.webView = new WebView(adapter.getActivity());
					adapter.webView.loadDataWithBaseURL(null, "<img width='100%' src='" + adapter.ad.optString("img") + "'/>", "text/html", "UTF-8", null);
					adapter.sendInterstitialRequestResult(true);
				}
			});
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "BaiDu interstitial err:" + e);
			adapter.sendInterstitialRequestResult(false);
		}
	}

	/** The body of the URL's reply. */
	public static String b(BaiDuInterstitialApiAdapter adapter, String url) {
		return new AdsMogoNetWorkHelper().getContentByGetType(url);
	}

	@Override
	public void showInterstitialAd() {
		dialog = new ShowInfoDialog(getActivity(), webView, ad.optString("text"), this);
		dialog.show();
		countShow();
	}

	public void a() {
		openLink(ad.optString("link"));
		execute(new BaiDuClickLogTask(this, ad.optString("clklogurl")));
	}

	public void c() {
		sendInterstitialCloseed(false);
	}

	public void d() {
		webView.destroy();
	}
}
