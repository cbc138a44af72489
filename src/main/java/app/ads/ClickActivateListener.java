package app.ads;

import android.view.View;

final class ClickActivateListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		// The cast assumes this listener is only set on an AdWebView2.
		AdWebView2 webView = (AdWebView2) v;
		webView.setButtonActivity(true);

		// Marks the clicked view active, then hands the owner its defaultView.
		AdRotator.access$1300(this.owner, this.owner.defaultView);
	}

	ClickActivateListener(AdRotator adRotator) {
		this.owner = adRotator;
	}

	final AdRotator owner;
}
