/*
 * Runs on its own thread and hands each URL from the adapter's show-beacon list, in order, to the
 * adapter class's static a method; a null list does nothing.
 */
package app.ads;

import com.adsmogo.adapters.api.AXdXwXoApiAdapter;

final class BeaconThread extends Thread {
	private ApiBannerWebViewClient client;

	BeaconThread(ApiBannerWebViewClient client) {
        super();
        this.client = client;
    }

	@Override
	public final void run() {
		String[] beaconUrls = AXdXwXoApiAdapter.b(this.client.adapter).getShowbeaconurl();
		if (beaconUrls != null) {
			int length = beaconUrls.length;
			for (int i = 0; i < length; ++i) {
				AXdXwXoApiAdapter.a(beaconUrls[i]);
			}
		}
	}
}
