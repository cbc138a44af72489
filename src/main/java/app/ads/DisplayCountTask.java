/*
 * Starts a DisplayCountThread over c(adapter).getDisplay_count() when that list is not empty, then
 * calls a(adapter, true, e(adapter)) in every case, including when c(adapter) is null.
 */
package app.ads;

import com.adsmogo.adapters.api.BeiJingMobileApiAdapter;

public final class DisplayCountTask implements Runnable {
	private BeiJingMobileApiAdapter adapter;

	public DisplayCountTask(BeiJingMobileApiAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		if(BeiJingMobileApiAdapter.c(adapter) != null
				&&BeiJingMobileApiAdapter.c(adapter).getDisplay_count().size()>0){
			new DisplayCountThread(adapter,
					BeiJingMobileApiAdapter.c(adapter).getDisplay_count()).start();
		}
		BeiJingMobileApiAdapter.a(adapter, true,
				BeiJingMobileApiAdapter.e(adapter));
	}
}
