package app.ads;

import android.view.View;

/**
 * The empty tip of a grid leads to the all-stories page, where stories are found.
 */
final class EmptyTipClickListener implements View.OnClickListener {
	final VideoCategoryView owner;

	EmptyTipClickListener(VideoCategoryView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// With no current main menu, the tap does nothing.
		if (MainMenuView.current != null)
			MainMenuView.current.allStoryButton.performClick();
	}
}
