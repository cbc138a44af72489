// Stand-in for the game ad library's loading overlay (com.qihoo.gamead.ui.OnlineLoadingView): it
// holds the app's NoNetworkView and shows its spinner or its no-network panel; a tap on the panel
// retries through the OnlineWebView that owns the overlay.
package com.qihoo.gamead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RelativeLayout;

import app.ads.LoadingClickListener;
import app.ads.NoNetworkView;

public class OnlineLoadingView extends RelativeLayout {
	public NoNetworkView ˏ;
	public Bitmap ˊ;
	public OnlineWebView owner;

	public OnlineLoadingView(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
		this.ˏ = new NoNetworkView(context);
		addView(this.ˏ);
		this.ˏ.findViewById(32789).setOnClickListener(new LoadingClickListener(this));
	}

	/** The view that a retry reloads. */
	public static OnlineWebView ___3(OnlineLoadingView view) {
		return view.owner;
	}

	/** true shows the spinner, false the no-network panel. */
	public void ___6(boolean loading) {
		this.ˏ.findViewById(32787).setVisibility(loading ? VISIBLE : GONE);
		this.ˏ.findViewById(32788).setVisibility(loading ? GONE : VISIBLE);
	}
}
