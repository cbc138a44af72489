// Stand-in for the ad-mediation library's rich-media ad view (com.adsmogo.mriad.view.AdsMogoRMWebView)
// and its listener (AdsMogoRMWebView.AdsMogoRmViewListener): an ad service, not rebuilt. The adapter
// that creates it gives the listener and loads the ad page; the project's clients measure it, hand
// its links out and report to the listener.
package com.adsmogo.mriad.view;

import android.content.Context;
import android.webkit.WebView;

import com.adsmogo.mriad.controller.AdsMogoController;

import app.ads.RmChromeClient;
import app.ads.RmWebViewClient;

public class AdsMogoRMWebView extends WebView {
	/** The listener that the view reports the ad's events to. */
	public interface AdsMogoRmViewListener {
		void handleRequest(String request);

		void onAdFailure();

		void onAdStart();

		void onAdStop();

		void onAdSucceed();

		boolean onDefaultClose();

		boolean onExpand();

		boolean onExpandClose();

		boolean onResize();

		boolean onResizeClose();
	}

	private final AdsMogoRmViewListener listener;
	private final float density;
	private final AdsMogoController controller;
	private final AdsMogoController.Dimensions size = new AdsMogoController.Dimensions(0, 0);

	public AdsMogoRMWebView(Context context, AdsMogoRmViewListener listener) {
		super(context);
		this.listener = listener;
		this.density = context.getResources().getDisplayMetrics().density;
		this.controller = new AdsMogoController(this);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new RmWebViewClient(this));
		setWebChromeClient(new RmChromeClient(this));
	}

	/** The page and the ad are ready (true) or not. */
	public void onRmAndAdRead(boolean ready) {
		if (listener == null)
			return;
		if (ready)
			listener.onAdSucceed();
		else
			listener.onAdFailure();
	}

	public static AdsMogoRmViewListener a(AdsMogoRMWebView v) {
		return v.listener;
	}

	public static void a(AdsMogoRMWebView v, int heightDp) {
		v.size.height = heightDp;
	}

	public static void b(AdsMogoRMWebView v, int widthDp) {
		v.size.width = widthDp;
	}

	public static float b(AdsMogoRMWebView v) {
		return v.density;
	}

	public static AdsMogoController c(AdsMogoRMWebView v) {
		return v.controller;
	}

	public static AdsMogoController.Dimensions d(AdsMogoRMWebView v) {
		return v.size;
	}
}
