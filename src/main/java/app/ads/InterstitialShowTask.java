/*
 * Runnable that shows the adapter's ad when run: an interstitial when the core's config center
 * reports ad type 128, otherwise a video start.
 */
package app.ads;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;

public final class InterstitialShowTask implements Runnable {
	private AdsMogoInterstitialCore core;
	private final AdsMogoAdapter adapter;

	public InterstitialShowTask(AdsMogoInterstitialCore core,
			AdsMogoAdapter adapter) {
		this.core = core;
		this.adapter = adapter;
	}

	public final void run() {
		if (AdsMogoInterstitialCore.a(core).getAdsMogoConfigCenter()
				.getAdType() == 128) {
			adapter.showInterstitialAd();
			return;
		}
		// Any ad type other than 128 takes the video path.
		adapter.startVideo();
	}
}
