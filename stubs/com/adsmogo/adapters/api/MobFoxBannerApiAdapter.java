// Stand-in for the ad-mediation library's adapter of an HTML banner network (com.adsmogo.adapters
// .api.MobFoxBannerApiAdapter): an ad service, not rebuilt. It fetches the page of the ration's key
// and hands it to the project's MobFoxDataTask on the main thread, which has it shown in a WebView;
// a link of the page opens in the browser.
package com.adsmogo.adapters.api;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import app.ads.MobFoxDataTask;

public class MobFoxBannerApiAdapter extends AdsMogoAdapter {
	/** The network's ad request; the library's own address is not known. */
	static final String URL = "http://mobfox.example/mobfox/%s";
	private WebView webView;

	public MobFoxBannerApiAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = linkView();
		execute(new Runnable() {
			public void run() {
				String html = new AdsMogoNetWorkHelper(20000).getContentByGetType(String.format(URL, Uri.encode(getRation().key)));
				if (TextUtils.isEmpty(html))
					sendResult(false, null);
				else
					getConfigInterface().getHandler().post(new MobFoxDataTask(MobFoxBannerApiAdapter.this, html));
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	/** Shows the ad's page. */
	public static void a(MobFoxBannerApiAdapter adapter, String html) {
		adapter.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		adapter.sendResult(true, adapter.webView);
	}
}
