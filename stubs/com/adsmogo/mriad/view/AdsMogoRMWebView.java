// Stand-in for the ad-mediation library's rich-media ad view (com.adsmogo.mriad.view.AdsMogoRMWebView):
// an ad service, not rebuilt. The adapter that creates it gives the listener and loads the ad page;
// the project's clients measure it, hand its links out and report to the listener.
package com.adsmogo.mriad.view;

import android.content.Context;
import android.webkit.WebView;

import com.adsmogo.mriad.controller.AdsMogoController;
import com.adsmogo.mriad.controller.AdsMogoController$Dimensions;

import app.ads.RmChromeClient;
import app.ads.RmWebViewClient;

public class AdsMogoRMWebView extends WebView implements AdsMogoRMWebViewTypes {
	private final AdsMogoRMWebView$AdsMogoRmViewListener listener;
	private final float density;
	private final AdsMogoController controller;
	private final AdsMogoController$Dimensions size = new AdsMogoController$Dimensions(0, 0);

	public AdsMogoRMWebView(Context context, AdsMogoRMWebView$AdsMogoRmViewListener listener) {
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

	public static AdsMogoRMWebView$AdsMogoRmViewListener a(AdsMogoRMWebView v) {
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

	public static AdsMogoController$Dimensions d(AdsMogoRMWebView v) {
		return v.size;
	}
}
