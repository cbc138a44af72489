package app.ads;

import com.adsmogo.adview.AdsMogoLayout;

final class LayoutCleanupTask implements Runnable {
	private AdsMogoLayout layout;

	LayoutCleanupTask(AdsMogoLayout layout) {
		this.layout = layout;
	}

	public final void run() {
		AdsMogoLayout.c(layout);
	}
}
