/*
 * Timer tick that asks the banner core's handler to reload, but only while the banner view exists
 * and is visible.
 */
package app.ads;

import android.view.View;

import java.util.TimerTask;

final class BannerRefreshTask extends TimerTask {
	final BannerCore owner;

	BannerRefreshTask(BannerCore owner) {
		this.owner = owner;
	}

	public final void run() {
		if ((this.owner.bannerView == null)
				|| (this.owner.bannerView.getVisibility() != View.VISIBLE))
			return;
		// Posting message 1 moves the reload onto the handler's thread instead of running it on
		// the timer thread.
		this.owner.handler.sendEmptyMessage(1);
	}
}
