package app.ads;

import com.adsmogo.adapters.api.AXdXwXoApiAdapter;

final class BeaconThread extends Thread {
	private AdWebViewClient2 holder;

	BeaconThread(AdWebViewClient2 client) {
        super();
        this.holder = client;
    }

	@Override
	public final void run() {
		String[] beaconUrls = AXdXwXoApiAdapter.b(this.holder.adapter).getShowbeaconurl();
		if (beaconUrls != null) {
			int length = beaconUrls.length;
			for (int i = 0; i < length; ++i) {
				AXdXwXoApiAdapter.a(beaconUrls[i]);
			}
		}
	}
}
