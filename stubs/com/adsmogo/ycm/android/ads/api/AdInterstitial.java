// Stand-in for the ad sub-library's public interstitial: an ad service, not rebuilt. It loads and
// shows the interstitial of an ad id through its controller and tells its listener
// (app.ads.InterstitialListenerForwarder).
package com.adsmogo.ycm.android.ads.api;

import android.content.Context;

import com.adsmogo.ycm.android.ads.controller.AdItstController;

import app.ads.InterstitialListenerForwarder;

public class AdInterstitial {
	public interface AdInterstitialListener {
		void onClickItst();

		void onCloseItst();

		void onDisplayItst();

		void onFailedToReceiveItstAd();

		void onReceivedItstAd();
	}

	public AdInterstitialListener mItstListener;
	private final AdItstController controller;

	public AdInterstitial(Context context, String adId) {
		controller = new AdItstController(context, adId, new InterstitialListenerForwarder(this));
	}

	public void setAdListener(AdInterstitialListener listener) {
		mItstListener = listener;
	}

	public void loadAd() {
		controller.start();
	}

	public void showAd() {
		controller.show();
	}

	public void destroy() {
		controller.stop();
	}
}
