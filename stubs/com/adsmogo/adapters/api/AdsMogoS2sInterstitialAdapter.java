// Stand-in for the ad-mediation library's server-to-server interstitial adapter
// (com.adsmogo.adapters.api.AdsMogoS2sInterstitialAdapter): an ad service, not rebuilt. It runs the
// project's S2sInterstitialTask against the ad server, whose address is not known, so one under
// .example stands for it. The reply <s2s videotype="..."><network>...</network></s2s> holds the ad's
// HTML page, or for a video (type 8) the video's URL, which AdsMogoWebView plays.
package com.adsmogo.adapters.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.adview.p;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.interstitial.i;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.model.obj.S2sEntity;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import app.ads.S2sInterstitialTask;

public class AdsMogoS2sInterstitialAdapter extends AdsMogoAdapter {
	static final String URL = "http://adsmogo.example/itst/s2s/%s";
	/** Message 1: the video is ready. */
	public Handler a = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			if (message.what == 1)
				sendInterstitialRequestResult(true);
		}
	};
	private S2sEntity entity;
	private WebView webView;
	public p dialog;
	/** A tap on the video was counted: one click an ad. */
	private boolean clicked;

	public AdsMogoS2sInterstitialAdapter(AdsMogoConfigInterface owner, Ration ration) {
		super(owner, ration);
	}

	@Override
	public void handle() {
		execute(new S2sInterstitialTask(this, (byte) 0));
	}

	public S2sEntity a(String xml) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
		S2sEntity parsed = new S2sEntity();
		parsed.setVideoType(Integer.parseInt(root.getAttribute("videotype")));
		NodeList networks = root.getElementsByTagName("network");
		ArrayList list = new ArrayList();
		for (int n = 0; n < networks.getLength(); n++)
			list.add(networks.item(n).getTextContent().trim());
		parsed.setNetworks(list);
		return parsed.getNetworks().isEmpty() ? null : parsed;
	}

	public static String b(AdsMogoS2sInterstitialAdapter adapter) {
		return String.format(URL, adapter.getRation().key);
	}

	public static String a(AdsMogoS2sInterstitialAdapter adapter, String url) {
		return new AdsMogoNetWorkHelper().getContentByGetType(url);
	}

	public static void a(AdsMogoS2sInterstitialAdapter adapter, S2sEntity entity) {
		adapter.entity = entity;
	}

	public static S2sEntity a(AdsMogoS2sInterstitialAdapter adapter) {
		return adapter.entity;
	}

	/** Makes the ad's page on the main thread; a link tap is counted and opens outside. */
	public static void c(final AdsMogoS2sInterstitialAdapter adapter) {
		adapter.a.post(new Runnable() {
			public void run() {
				adapter.webView = new WebView(adapter.getActivity());
				adapter.webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						if (adapter.dialog.c())
							adapter.openLink(url);
						return true;
					}
				});
				adapter.webView.loadDataWithBaseURL(null, (String) adapter.entity.getNetworks().get(0), "text/html", "UTF-8", null);
				adapter.sendInterstitialRequestResult(true);
			}
		});
	}

	@Override
	public void showInterstitialAd() {
		dialog = new p(getActivity(), this, webView);
		dialog.a();
		countShow();
	}

	/** Plays the video in AdsMogoWebView, which finds this adapter by its key. */
	@Override
	public void startVideo() {
		i.a();
		i.b().put(toString(), this);
		getActivity().startActivity(new Intent(getActivity(), AdsMogoWebView.class).putExtra("video", (String) entity.getNetworks().get(0))
				.putExtra("sendClickSingleton", toString()));
	}

	/** The video plays (true): the show is counted. It can't be played: the ad closes, as at its end. */
	@Override
	public void onInterstitialVideoSendResult(boolean ready) {
		if (ready)
			countShow();
		else if (i.b().remove(toString()) != null)
			onInterstitialVideoSendCloseed();
	}

	@Override
	public boolean onInterstitialVideoSendClick() {
		if (clicked)
			return false;
		countClick();
		return clicked = true;
	}

	@Override
	public void onInterstitialVideoSendCloseed() {
		sendInterstitialCloseed(false);
	}
}
