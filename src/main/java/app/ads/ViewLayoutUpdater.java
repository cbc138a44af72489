/*
 * Applies stored RelativeLayout parameters to the owner's content view when run.
 */
package app.ads;

import android.widget.RelativeLayout;

final class ViewLayoutUpdater implements Runnable {

	private AdLayoutHolder owner;
	private final RelativeLayout layout;
	private final RelativeLayout.LayoutParams params;

	ViewLayoutUpdater(AdLayoutHolder parent, RelativeLayout relativeLayout, RelativeLayout.LayoutParams layoutParams) {
		this.owner = parent;
		this.layout = relativeLayout;
		this.params = layoutParams;
	}

	@Override
	public void run() {
		// The view is read at run time, so whichever content view the owner holds then is the one
		// updated.
		this.layout.updateViewLayout(this.owner.content.view, this.params);
	}
}
