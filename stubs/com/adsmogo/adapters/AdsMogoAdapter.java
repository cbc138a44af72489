// Stand-in for the ad-mediation library's adapter base (com.adsmogo.adapters.AdsMogoAdapter): an ad
// service, not rebuilt. An adapter shows one ration's ad of one network. The core makes it from the
// ration's type (the position of its class in NETWORKS, from 1), calls handle(), and hears the
// result through sendResult; a click is counted through countClick. An interstitial's adapter reports
// to its owner, the interstitial core, and shows its ad when the core asks. The video callbacks are
// for each network's adapter to answer, and the base reports nothing.
package com.adsmogo.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.controller.count.AdsCount;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.splash.AdsMogoSplashCore;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class AdsMogoAdapter {
	/** The adapter classes in com.adsmogo.adapters.api; a ration's type is its position, from 1. */
	public static final String[] NETWORKS = { "AXdXfXoXnXiXcAdapter", "AXdXwXoApiAdapter", "APIAdapter",
			"LXmXMXoXbAPIAdapter", "FXrXaXcXtXaXlAdapter", "AXdXuXuAdapter", "BeiJingMobileApiAdapter",
			"PublicCustomAdapter", "LeadboltAdapter", "MobFoxBannerApiAdapter", "MojivaAdapter", "SXmXaXaXtXoAdapter",
			"AdsMogoS2sAdapter", "AnMobAPIAdapter", "BaiDuInterstitialApiAdapter", "BeiJingMobileInterstitialApiAdapter",
			"PublicCustomInterstitialAdapter", "AdsMogoS2sInterstitialAdapter" };

	public WeakReference adsMogoConfigInterfaceReference;
	public WeakReference<AdsMogoCore> adsMogoCoreReference;
	/** The splash core, for an adapter that shows a splash. */
	public WeakReference<AdsMogoSplashCore> adsMogoSplashCoreReference;
	private final Ration ration;
	private boolean finished;

	public AdsMogoAdapter(AdsMogoConfigInterface owner, Ration ration) {
		this.adsMogoConfigInterfaceReference = new WeakReference(owner);
		this.ration = ration;
	}

	protected AdsMogoAdapter(Ration ration) {
		this(null, ration);
	}

	/** The adapter of the ration's type, or null when there is none. */
	public static AdsMogoAdapter get(AdsMogoConfigInterface owner, Ration ration) {
		try {
			return (AdsMogoAdapter) Class.forName("com.adsmogo.adapters.api." + NETWORKS[ration.type - 1])
					.getConstructor(AdsMogoConfigInterface.class, Ration.class).newInstance(owner, ration);
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "no adapter for type " + ration.type + ": " + e);
			return null;
		}
	}

	public Ration getRation() {
		return ration;
	}

	public AdsMogoConfigInterface getConfigInterface() {
		return (AdsMogoConfigInterface) adsMogoConfigInterfaceReference.get();
	}

	public Activity getActivity() {
		AdsMogoConfigInterface owner = getConfigInterface();
		return owner == null ? null : (Activity) owner.getActivityReference().get();
	}

	/** Runs the task on the owner's scheduler. */
	protected void execute(Runnable task) {
		getConfigInterface().getScheduler().a(task, 0L, TimeUnit.SECONDS);
	}

	/** Opens the ad's link in the browser and counts the click. */
	protected void openLink(String url) {
		getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		countClick();
	}

	/** A web view for an ad page; a link of the page opens in the browser and is counted. */
	protected WebView linkView() {
		WebView view = new WebView(getActivity());
		view.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView page, String url) {
				openLink(url);
				return true;
			}
		});
		return view;
	}

	/** Requests the ad; each network's adapter does. */
	public void handle() {
	}

	/** The ad is gone: later results are ignored. */
	public void finish() {
		finished = true;
	}

	public void clearCache() {
	}

	/** The video interstitial is ready (true) or can't be played (false). */
	public void onInterstitialVideoSendResult(boolean ready) {
	}

	/** A tap on the playing video; true when the click was counted. */
	public boolean onInterstitialVideoSendClick() {
		return false;
	}

	public void onInterstitialVideoEndSendResult() {
	}

	public void onInterstitialVideoSendCloseed() {
	}

	/** Shows the interstitial's ad; each network's adapter does. */
	public void showInterstitialAd() {
	}

	/** Plays the video interstitial; each network's adapter does. */
	public void startVideo() {
	}

	/** The interstitial's ad is ready (true) or failed. */
	public void sendInterstitialRequestResult(boolean success) {
		if (interstitialCore() != null && !finished)
			interstitialCore().a(this, success);
	}

	/** The interstitial was closed. */
	public void sendInterstitialCloseed(boolean clicked) {
		if (interstitialCore() != null)
			interstitialCore().closed(this);
		finish();
	}

	/** The interstitial is on screen. */
	protected void countShow() {
		if (interstitialCore() != null)
			interstitialCore().count(ration, AdsCount.SHOW);
	}

	private AdsMogoInterstitialCore interstitialCore() {
		return getConfigInterface() instanceof AdsMogoInterstitialCore ? (AdsMogoInterstitialCore) getConfigInterface() : null;
	}

	/** The ad is ready in view, or failed. */
	protected void sendResult(boolean success, View view) {
		AdsMogoCore core = adsMogoCoreReference == null ? null : adsMogoCoreReference.get();
		if (core != null && !finished)
			core.a(this, success, view);
	}

	/** The ad was tapped. */
	public void countClick() {
		AdsMogoCore core = adsMogoCoreReference == null ? null : adsMogoCoreReference.get();
		if (core != null)
			core.countClick(ration);
		else if (interstitialCore() != null)
			interstitialCore().count(ration, AdsCount.CLICK);
	}
}
