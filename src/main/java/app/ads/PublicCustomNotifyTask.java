/*
 * Runnable that calls the adapter's a with true and the value from PublicCustomAdapter.g.
 */
package app.ads;

import com.adsmogo.adapters.api.PublicCustomAdapter;

public final class PublicCustomNotifyTask implements Runnable {
	private PublicCustomAdapter adapter;

	public PublicCustomNotifyTask(PublicCustomAdapter customAdapter) {
		this.adapter = customAdapter;
	}

	public final void run() {
		this.adapter.a(true, PublicCustomAdapter.g(this.adapter));
	}

}
