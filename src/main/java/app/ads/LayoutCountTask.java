/*
 * Holds the layout through a weak reference, so a waiting task does not keep it alive. When run,
 * it passes the layout and the ration to a.a, but only if the layout is still reachable.
 */
package app.ads;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.controller.count.a;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;

public final class LayoutCountTask implements Runnable {
	private WeakReference layoutRef;
	private Ration ration;

	public LayoutCountTask(AdsMogoCore core, AdsMogoLayout layout,
			Ration ration) {
		layoutRef = new WeakReference(layout);
		this.ration = ration;
	}

	public final void run() {
		AdsMogoLayout adsMogoLayout = (AdsMogoLayout) layoutRef.get();
		if (adsMogoLayout == null) {
			return;
		}
		a.a(adsMogoLayout, ration);
	}
}
