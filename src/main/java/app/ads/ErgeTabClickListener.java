package app.ads;

import android.view.View;

/**
 * Tab for the owner's defaultView. The Gushi and Guoxue tab listeners do the same for their own
 * views.
 */
final class ErgeTabClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		// The cast assumes this listener is only set on a StoryButton.
		((StoryButton) v).setButtonActivity(true);

		// Marks the clicked view active, then hands the owner its defaultView.
		VideoCategoryView.showOnly(this.owner, this.owner.defaultView);
	}

	ErgeTabClickListener(VideoCategoryView owner) {
		this.owner = owner;
	}

	final VideoCategoryView owner;
}
