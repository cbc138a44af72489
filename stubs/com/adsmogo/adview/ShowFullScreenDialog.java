// Stand-in for the ad-mediation library's full-screen ad dialog (com.adsmogo.adview.ShowFullScreenDialog):
// an ad service, not rebuilt. show() opens the project's FullScreenAdDialog, which builds the content
// here: the ad view filling the screen and a close button (CloseButtonListener) that asks the
// listener first.
package com.adsmogo.adview;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.ads.CloseButtonListener;
import app.ads.FullScreenAdDialog;

public class ShowFullScreenDialog {
	/** Hears the close button: true keeps the dialog open. */
	public interface Listener {
		boolean onClickCloseButton();
	}

	private final Activity activity;
	private final View ad;
	private final Listener listener;
	public FullScreenAdDialog dialog;
	/** The activity's orientation when the dialog opened. */
	public int orientation;
	public Button close;

	public ShowFullScreenDialog(Activity activity, View ad, Listener listener) {
		this.activity = activity;
		this.ad = ad;
		this.listener = listener;
	}

	public void show() {
		dialog = new FullScreenAdDialog(this, activity, 0);
		dialog.show();
	}

	/** Closes the dialog; its cancel listener hears it. */
	public void closeDialog() {
		dialog.cancel();
	}

	public static Listener h(ShowFullScreenDialog d) {
		return d.listener;
	}

	public static void b(ShowFullScreenDialog d, int orientation) {
		d.orientation = orientation;
	}

	public static Activity f(ShowFullScreenDialog d) {
		return d.activity;
	}

	/** Builds the content: the ad and its close button in the top right corner. */
	public static void g(ShowFullScreenDialog d) {
		FrameLayout frame = new FrameLayout(d.activity);
		frame.addView(d.ad, new FrameLayout.LayoutParams(-1, -1));
		d.close = new Button(d.activity);
		d.close.setText("关闭");
		d.close.setOnClickListener(new CloseButtonListener(d));
		frame.addView(d.close, new FrameLayout.LayoutParams(-2, -2, 0x35));
		d.dialog.setContentView(frame);
	}
}
