// Stand-in for the ad-mediation library's adapter of an API banner network (com.adsmogo.adapters
// .api.FXrXaXcXtXaXlAdapter): an ad service, not rebuilt. The project's RationKeyTask hands it the
// ration's key; it fetches the ad (ApiAd) and the project's AdapterUrlTask loads the ad's page
// address in a web view on the main thread. A tap asks through AdAdapterHolder whether the ad's
// link opens.
package com.adsmogo.adapters.api;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import app.ads.AdAdapterHolder;
import app.ads.AdapterUrlTask;
import app.ads.RationKeyTask;

public class FXrXaXcXtXaXlAdapter extends AdsMogoAdapter {
	public ApiAd a;
	private WebView webView;

	public FXrXaXcXtXaXlAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = new WebView(getActivity());
		webView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP)
					new AdAdapterHolder(FXrXaXcXtXaXlAdapter.this).ask(getActivity());
				return true;
			}
		});
		execute(new RationKeyTask(this, getRation()));
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	/** Fetches the ad for the key. */
	public static void a(FXrXaXcXtXaXlAdapter adapter, String key) {
		adapter.a = ApiAd.fetch(ApiAd.address("FXrXaXcXtXaXlAdapter", key), 20000);
		if (adapter.a == null)
			adapter.sendResult(false, null);
		else
			adapter.getConfigInterface().getHandler().post(new AdapterUrlTask(adapter, adapter.a.url));
	}

	/** Shows the ad's page. */
	public void a(String url) {
		webView.loadUrl(url);
		sendResult(true, webView);
	}

	/** The ad's link was opened. */
	public void a() {
		countClick();
	}

	public static Activity a(FXrXaXcXtXaXlAdapter adapter) {
		return adapter.getActivity();
	}
}
