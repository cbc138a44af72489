/*
 * Runnable that calls the static AdsMogoS2sAdapter.p with the stored adapter each time it runs.
 */
package app.ads;

import com.adsmogo.adapters.api.AdsMogoS2sAdapter;

final class S2sDisplayTask implements Runnable {
	private AdsMogoS2sAdapter adapter;
	
	S2sDisplayTask(AdsMogoS2sAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void run() {
		AdsMogoS2sAdapter.p(this.adapter);
	}
}
