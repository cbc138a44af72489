package app.ads;

import android.view.View;

final class ClickActivateListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		// The cast assumes this listener is only set on an StoryButton.
		StoryButton webView = (StoryButton) v;
		webView.setButtonActivity(true);

		// Marks the clicked view active, then hands the owner its defaultView.
		VideoCategoryView.showOnly(this.owner, this.owner.defaultView);
	}

	ClickActivateListener(VideoCategoryView adRotator) {
		this.owner = adRotator;
	}

	final VideoCategoryView owner;
}
