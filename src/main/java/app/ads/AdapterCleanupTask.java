/*
 * Runnable that calls finish and then clearCache on the adapter held by the weak reference, if it
 * is still reachable, and then drops the reference.
 */
package app.ads;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.AdsMogoCore;

import java.lang.ref.WeakReference;

public final class AdapterCleanupTask implements Runnable {
	private WeakReference adapterRef;

	public AdapterCleanupTask(AdsMogoCore core, WeakReference adapterRef) {
		this.adapterRef = adapterRef;
	}

	public final void run() {
		if (adapterRef != null) {
			AdsMogoAdapter adapter = (AdsMogoAdapter) adapterRef.get();
			if (adapter != null) {
				adapter.finish();
				adapter.clearCache();
			}
			adapterRef.clear();
			// Nulling the field makes any later run do nothing.
			adapterRef = null;
		}
	}
}
