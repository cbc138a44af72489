/*
 * Runnable that removes the stored view group from the core's d container, doing nothing when d or
 * the view group is null.
 */
package app.ads;

import android.view.ViewGroup;

import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.util.L;

public final class RemoveAdViewTask implements Runnable {
	private AdsMogoCore core;
	private ViewGroup viewGroup;

	public RemoveAdViewTask(AdsMogoCore adsMogoCore, ViewGroup parentLayout) {
		this.core = adsMogoCore;
		this.viewGroup = parentLayout;
	}

	public final void run() {
		if (this.core.d == null) {
			return;
		}
		if ((this.core.d != null) && (this.viewGroup != null)) {
			L.i("AdsMOGO SDK", "RemoveAdView>" + this.viewGroup);
			this.core.d.removeView(this.viewGroup);
		}
	}

}
