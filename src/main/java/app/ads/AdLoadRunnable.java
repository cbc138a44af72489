package app.ads;

import com.adsmogo.adapters.api.BeiJingMobileInterstitialApiAdapter;

/**
 * Shows the interstitial's page in the adapter, on the thread it is posted to.
 */
public final class AdLoadRunnable implements Runnable {
	private BeiJingMobileInterstitialApiAdapter adapter;
	private String html;

	/**
	 * Both values are kept as given. Each run shows the same page again.
	 */
	public AdLoadRunnable(BeiJingMobileInterstitialApiAdapter adapter, String html) {
		this.adapter = adapter;
		this.html = html;
	}

	@Override
	public final void run() {
		adapter.b(html);
	}
}
