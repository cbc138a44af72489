/*
 * Runnable that detaches one ad view from its owner's container when run, logging the view first;
 * it does nothing when the container or the view is null.
 */
package app.ads;

import android.view.ViewGroup;

import com.adsmogo.util.L;

final class AdContainerRemoveTask implements Runnable {
	private AdContainer owner;
	private ViewGroup adView;
	
	public AdContainerRemoveTask(
			AdContainer owner,
			ViewGroup adView) {
		this.owner = owner;
		this.adView = adView;
	}
	public final void run() {
		if (this.owner.container == null) {
			return;
		}
		if (this.owner.container != null
				&& this.adView != null) {
			L.i("AdsMOGO SDK",
					"RemoveAdView>"
							+ this.adView);
			this.owner.container
					.removeView(this.adView);
		}
	}
}
