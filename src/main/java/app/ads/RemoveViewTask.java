/*
 * Runnable that hides a view and detaches it from an AdsMogoLayout when run; a null view makes it
 * a no-op.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.adview.AdsMogoLayout;

final class RemoveViewTask implements Runnable {
	private AdsMogoLayout layout;
	private View view;

	public RemoveViewTask(AdsMogoLayout layout, ViewGroup vg) {
		this.layout = layout;
		// The ViewGroup is kept only as a View, since hiding and removal need nothing more.
		this.view = vg;
	}

	public final void run() {
		if (this.view != null) {
			this.view.setVisibility(View.GONE);
			this.layout.removeView(view);
		}
	}
}
