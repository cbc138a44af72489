package app.ads;

import android.view.View;

/** The title bar's back button: hands the tap on to the bar's Finishable. */
final class TitleBarClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	TitleBarClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v) {
		// Without a back listener, the tap does nothing.
		if (this.titleBar.backListener != null) {
			this.titleBar.backListener.dismiss();
		}
	}
}
