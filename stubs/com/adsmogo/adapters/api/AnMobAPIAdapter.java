// Stand-in for the ad-mediation library's adapter of an HTML banner network (com.adsmogo.adapters
// .api.AnMobAPIAdapter): an ad service, not rebuilt. It fetches the ad of the ration's key (JSON:
// "sid", "adid", "html") and shows its page in a WebView; the project's AnMobWebViewClient reports
// the loaded page and has its show logged. A finger on the ad counts its click; the page's links open
// in the ad's view.
package com.adsmogo.adapters.api;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import org.json.JSONObject;

import app.ads.AnMobWebViewClient;

public class AnMobAPIAdapter extends AdsMogoAdapter {
	/** The network's ad request and show log; the library's own addresses are not known. */
	static final String URL = "http://anmob.example/anmob/%s";
	static final String SHOW_LOG = "http://anmob.example/anmob/showlog?sid=%s&adid=%s&ext=%s";

	/** The ad of the reply. */
	public static class Ad {
		public String sid;
		public String adid;
		String html;
	}

	/** Logs the ad's shows at the network. */
	public static class ShowLog {
		public void sendShowlog(final String sid, final String adid, final String extra) {
			new Thread() {
				public void run() {
					L.i("AdsMOGO SDK", "anmob showlog:" + new AdsMogoNetWorkHelper().getStatusCodeByGetType(
							String.format(SHOW_LOG, Uri.encode(sid), Uri.encode(adid), Uri.encode(extra))));
				}
			}.start();
		}
	}

	private final ShowLog showLog = new ShowLog();
	private WebView webView;
	private Ad ad;

	public AnMobAPIAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		webView = new WebView(getActivity());
		webView.setWebViewClient(new AnMobWebViewClient(this, (byte) 0));
		webView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					countClick();
				return false;
			}
		});
		execute(new Runnable() {
			public void run() {
				try {
					JSONObject reply = new JSONObject(new AdsMogoNetWorkHelper(20000).getContentByGetType(String.format(URL, Uri.encode(getRation().key))));
					final Ad next = new Ad();
					next.sid = reply.getString("sid");
					next.adid = reply.getString("adid");
					next.html = reply.getString("html");
					getConfigInterface().getHandler().post(new Runnable() {
						public void run() {
							ad = next;
							webView.loadDataWithBaseURL(null, next.html, "text/html", "UTF-8", null);
						}
					});
				} catch (Exception e) {
					L.e("AdsMOGO SDK", "anmob request err:" + e);
					sendResult(false, null);
				}
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		webView.destroy();
	}

	public static void a(AnMobAPIAdapter adapter, boolean success, WebView view) {
		adapter.sendResult(success, view);
	}

	public static ShowLog a(AnMobAPIAdapter adapter) {
		return adapter.showLog;
	}

	public static Ad b(AnMobAPIAdapter adapter) {
		return adapter.ad;
	}
}
