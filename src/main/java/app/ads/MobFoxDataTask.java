/*
 * Runnable that passes the stored content string, together with the stored adapter, to
 * MobFoxBannerApiAdapter.a when it runs.
 */
package app.ads;

import com.adsmogo.adapters.api.MobFoxBannerApiAdapter;

public final class MobFoxDataTask implements Runnable {
	private MobFoxBannerApiAdapter adapter;
	private String data;

	public MobFoxDataTask(MobFoxBannerApiAdapter adsMogoAdapter, String content) {
		this.adapter = adsMogoAdapter;
		this.data = content;
	}

	public final void run() {
		MobFoxBannerApiAdapter.a(this.adapter, this.data);
	}
}
