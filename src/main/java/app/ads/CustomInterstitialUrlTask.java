/*
 * Runnable that hands the stored string to the interstitial adapter's a method when run, the
 * counterpart of CustomInterstitialLoadTask, which calls b.
 */
package app.ads;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;

/**
 * 将字符串参数交给插屏适配器的 a 方法
 */
public final class CustomInterstitialUrlTask implements Runnable{
	private PublicCustomInterstitialAdapter adapter;
	private String url;
	
	public CustomInterstitialUrlTask(PublicCustomInterstitialAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public final void run() {
		this.adapter.a(url);
	}
}
