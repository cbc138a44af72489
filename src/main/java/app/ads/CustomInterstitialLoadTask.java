/*
 * Runnable that hands the stored string to the interstitial adapter's b method when run, while
 * CustomInterstitialUrlTask does the same with a.
 */
package app.ads;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;

/**
 * 将字符串参数交给插屏适配器的 b 方法
 */
public final class CustomInterstitialLoadTask implements Runnable {
	private PublicCustomInterstitialAdapter adapter;
	private String url;

	public CustomInterstitialLoadTask(PublicCustomInterstitialAdapter adapter,
			String url) {
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public final void run() {
		this.adapter.b(url);
	}
}
