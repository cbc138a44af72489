/*
 * Runnable that calls adapter.a() with the image link of adapter.a and a key made of the app id
 * followed by "MOGO".
 */
package app.ads;

import com.adsmogo.adapters.api.PublicCustomAdapter;

public final class ImageLoadTask implements Runnable {
	private PublicCustomAdapter adapter;
	
	public ImageLoadTask(PublicCustomAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void run() {
		this.adapter.a(this.adapter.a.imageLink, PublicCustomAdapter.a(this.adapter).getAppid()
				+ "MOGO");
	}
}
