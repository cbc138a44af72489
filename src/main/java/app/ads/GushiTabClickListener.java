package app.ads;

import android.view.View;

/**
 * One of three tab listeners. Each marks the clicked StoryButton active and shows its own view.
 */
final class GushiTabClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		// The cast assumes this listener is only set on a StoryButton.
		((StoryButton) v).setButtonActivity(true);

		// Same as the default listener, but hands the owner its gushiView instead.
		VideoCategoryView.showOnly(this.owner, this.owner.gushiView);
	}

	GushiTabClickListener(VideoCategoryView owner) {
		this.owner = owner;
	}

	final VideoCategoryView owner;
}
