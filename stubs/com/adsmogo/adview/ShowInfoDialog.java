// Stand-in for the ad-mediation library's ad dialog with a close mark (com.adsmogo.adview.ShowInfoDialog):
// an ad service, not rebuilt. It shows the ad view and its text in a dialog: a tap on either opens the
// ad through its owner (ShowInfoDialogTouchListener, InfoDialogTouchListener); the close mark dismisses
// it, and the owner reports the close and lets the ad go (ShowInfoDialogCloseListener).
package com.adsmogo.adview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.InfoDialogTouchListener;
import app.ads.ShowInfoDialogCloseListener;
import app.ads.ShowInfoDialogTouchListener;

public class ShowInfoDialog {
	/** The ad behind the dialog. */
	public interface Owner {
		/** The ad was tapped. */
		void a();

		/** The dialog was closed. */
		void c();

		/** The ad is let go. */
		void d();
	}

	private final Owner owner;
	public final Dialog dialog;
	public final TextView text;
	public final TextView close;

	public ShowInfoDialog(Activity activity, View ad, String info, Owner owner) {
		this.owner = owner;
		dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		close = new TextView(activity);
		close.setText("×");
		close.setOnTouchListener(new ShowInfoDialogCloseListener(this));
		layout.addView(close);
		ad.setOnTouchListener(new ShowInfoDialogTouchListener(this));
		layout.addView(ad, new LinearLayout.LayoutParams(-1, 0, 1));
		text = new TextView(activity);
		text.setText(info);
		text.setOnTouchListener(new InfoDialogTouchListener(this));
		layout.addView(text);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
	}

	public void show() {
		dialog.show();
	}

	public static void a(ShowInfoDialog d) {
		d.dialog.dismiss();
	}

	public static Owner b(ShowInfoDialog d) {
		return d.owner;
	}

	public static void c(ShowInfoDialog d) {
		d.owner.a();
	}
}
