/*
 * WebView client for a LeadboltAdapter ad that reports page completion to the adapter and takes
 * over every link. It first opens the link in AdsMogoWebView, registering the adapter in j's map
 * under this client's string key. If that fails, it falls back to a system VIEW intent.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.api.LeadboltAdapter;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.controller.j;
import com.adsmogo.util.L;

public final class LeadboltWebViewClient extends WebViewClient {

	private LeadboltAdapter adapter;
	
	private LeadboltWebViewClient(LeadboltAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	/**
	 * The byte parameter is ignored; it only makes this constructor public.
	 */
	public LeadboltWebViewClient(LeadboltAdapter adapter, byte b) {
		this(adapter);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LeadboltAdapter.a(adapter, true, LeadboltAdapter.f(adapter));
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returns true even when nothing is opened, so the WebView never loads links itself.
		if (LeadboltAdapter.b(adapter) != null
				&& !TextUtils.isEmpty(url)) {
			j.a();
			String key = this.toString();
			try {
				Intent intent = new Intent(LeadboltAdapter.b(adapter),
						AdsMogoWebView.class);
				Bundle extras = new Bundle();
				extras.putString("link", url);
				// The entry is added before startActivity, so the catch removes it when the launch
				// fails.
				j.b().put(key, adapter);

				extras.putString("sendClickSingleton", key);
				intent.putExtras(extras);
				LeadboltAdapter.b(adapter)
						.startActivity(intent);
			} catch (Exception e) {
				try {
					j.b().remove(key);
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(Uri.parse(url));
					LeadboltAdapter.b(adapter).startActivity(
							intent);
					// Reached only after the fallback VIEW intent starts.
					LeadboltAdapter.e(adapter);

				} catch (Exception ex) {
					// Logs the first exception, e, not ex.
					L.e("AdsMOGO SDK", "Leadbolt open err:" + e);
				}
			}
		}
		return true;

	}

}
