/*
 * Runnable that calls the static AXdXwXoApiAdapter.a with the adapter and the ration's key, read
 * when the task runs rather than when it is built.
 */
package app.ads;

import com.adsmogo.adapters.api.AXdXwXoApiAdapter;
import com.adsmogo.model.obj.Ration;

public final class KeyReportTask implements Runnable {
	private AXdXwXoApiAdapter adapter;
	private Ration ration;
	
	public KeyReportTask(AXdXwXoApiAdapter adapter, Ration ration) {
		this.adapter = adapter;
		this.ration = ration;
	}
	
	public final void run() {
		AXdXwXoApiAdapter.a(adapter, this.ration.key);
	}
}
