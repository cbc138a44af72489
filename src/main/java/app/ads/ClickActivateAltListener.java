package app.ads;

import android.view.View;

final class ClickActivateAltListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		// The cast assumes this listener is only set on an AdWebView2.
		AdWebView2 webView = (AdWebView2) v;
		webView.setButtonActivity(true);

		// Same as the default listener, but hands the owner its gushiView instead.
		AdRotator.access$1300(this.owner, this.owner.gushiView);
	}

	ClickActivateAltListener(AdRotator adRotator) {
		this.owner = adRotator;
	}

	final AdRotator owner;
}
