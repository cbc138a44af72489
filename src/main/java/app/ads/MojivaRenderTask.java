package app.ads;

import com.adsmogo.adapters.api.MojivaAdapter;

/**
 * Shows the fetched Mojiva page through its adapter, on the thread of the handler it is posted to.
 */
final class MojivaRenderTask implements Runnable {
	private MojivaAdapter adapter;
	private String html;

	MojivaRenderTask(MojivaAdapter adapter, String html) {
		this.adapter = adapter;
		this.html = html;
	}

	/**
	 * Runs on whichever thread it is posted to, as the handler decides.
	 */
	public final void run() {
		MojivaAdapter.a(adapter, html);
	}
}
