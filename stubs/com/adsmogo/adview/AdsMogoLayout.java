// Stand-in for the ad-mediation library's banner layout (com.adsmogo.adview.AdsMogoLayout): an
// ad service, not rebuilt. It keeps the app key and the enabled flag; it fetches and shows no ads.
package com.adsmogo.adview;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdsMogoLayout extends FrameLayout {
	public final String appKey;
	private boolean adEnabled = true;

	public AdsMogoLayout(Activity activity, String appKey) {
		super(activity);
		this.appKey = appKey;
	}

	public void setADEnable(boolean enabled) {
		this.adEnabled = enabled;
	}

	public boolean isADEnable() {
		return this.adEnabled;
	}

	/** Ends the rotation; the stand-in has none, so it only clears the shown banner. */
	public void clearThread() {
		removeAllViews();
	}
}
