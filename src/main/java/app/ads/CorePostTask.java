/*
 * Runnable that, when run, posts an AdapterCleanupTask built from the core and weak reference to
 * the handler of core.d.
 */
package app.ads;

import com.adsmogo.controller.AdsMogoCore;

import java.lang.ref.WeakReference;

public final class CorePostTask implements Runnable {
	private WeakReference reference;
	private AdsMogoCore core;

	public CorePostTask(AdsMogoCore core, WeakReference weakContext) {
		this.core = core;
		reference = weakContext;
	}

	@Override
	public final void run() {
		// Posting is skipped when the reference or core.d is null.
		if (reference != null && core.d != null)
			core.d.handler.post(new AdapterCleanupTask(core, reference));
	}
}
