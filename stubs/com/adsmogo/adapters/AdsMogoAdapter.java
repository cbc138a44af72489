// Stand-in for the ad-mediation library's adapter base (com.adsmogo.adapters.AdsMogoAdapter): an
// ad service, not rebuilt. It keeps its ration; the video callbacks are for each network's adapter
// to answer, and the base reports nothing.
package com.adsmogo.adapters;

import com.adsmogo.model.obj.Ration;

public abstract class AdsMogoAdapter {
	private final Ration ration;

	protected AdsMogoAdapter(Ration ration) {
		this.ration = ration;
	}

	public Ration getRation() {
		return ration;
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
}
