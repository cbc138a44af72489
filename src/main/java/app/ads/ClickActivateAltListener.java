package app.ads;

import android.view.View;

final class ClickActivateAltListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		// The cast assumes this listener is only set on an StoryButton.
		StoryButton webView = (StoryButton) v;
		webView.setButtonActivity(true);

		// Same as the default listener, but hands the owner its gushiView instead.
		VideoCategoryView.showOnly(this.owner, this.owner.gushiView);
	}

	ClickActivateAltListener(VideoCategoryView adRotator) {
		this.owner = adRotator;
	}

	final VideoCategoryView owner;
}
