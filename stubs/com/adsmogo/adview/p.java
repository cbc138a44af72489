// Stand-in for the ad-mediation library's interstitial dialog controller (com.adsmogo.adview.p): an
// ad service, not rebuilt. It shows an adapter's ad view in a ShowFullScreenDialog and counts the
// show; the close button and the back key cancel the dialog, and InterstitialCancelListener reports
// the close. A tap on the ad is counted once a show.
package com.adsmogo.adview;

import android.app.Activity;
import android.view.View;

import com.adsmogo.adapters.AdsMogoAdapter;

import app.ads.InterstitialCancelListener;

public class p implements ShowFullScreenDialog.Listener {
	private final AdsMogoAdapter adapter;
	public final ShowFullScreenDialog dialog;
	private boolean showing;
	/** The taps counted in this show. */
	private int clicks;

	public p(Activity activity, AdsMogoAdapter adapter, View ad) {
		this.adapter = adapter;
		this.dialog = new ShowFullScreenDialog(activity, ad, this);
	}

	public void a() {
		dialog.show();
		dialog.dialog.setOnCancelListener(new InterstitialCancelListener(this));
		showing = true;
	}

	/** Closes the dialog as the back key does. */
	public void b() {
		dialog.closeDialog();
	}

	/** A tap on the ad: true the first time in this show. */
	public boolean c() {
		return clicks++ == 0;
	}

	public boolean onClickCloseButton() {
		return false;
	}

	public static boolean a(p controller) {
		return controller.showing;
	}

	public static void a(p controller, boolean showing) {
		controller.showing = showing;
	}

	public static void a(p controller, int clicks) {
		controller.clicks = clicks;
	}

	public static AdsMogoAdapter b(p controller) {
		return controller.adapter;
	}
}
