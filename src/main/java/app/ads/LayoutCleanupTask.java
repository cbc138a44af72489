/*
 * Runnable that calls AdsMogoLayout.c on the given layout when run, so the call can be posted to a
 * handler or thread.
 */
package app.ads;

import com.adsmogo.adview.AdsMogoLayout;

public final class LayoutCleanupTask implements Runnable {
	private AdsMogoLayout layout;

	public LayoutCleanupTask(AdsMogoLayout layout) {
		this.layout = layout;
	}

	public final void run() {
		AdsMogoLayout.c(layout);
	}
}
