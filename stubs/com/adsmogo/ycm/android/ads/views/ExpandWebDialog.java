// Stand-in for the ad sub-library's expanded ad: an ad service, not rebuilt. A full-screen dialog
// (less the status bar) shows a page in an AdWebView; its close button runs mOptions'
// dismissRunnable (app.ads.DismissClickListener), and a turn of the device sizes it again
// (app.ads.ExpandDialogOrientationListener).
package com.adsmogo.ycm.android.ads.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsmogo.ycm.android.ads.listener.AdOrientationChangeListener;
import com.adsmogo.ycm.android.ads.listener.AdWebOldSdkListener;
import com.adsmogo.ycm.android.ads.listener.MraidInterface;

import app.ads.DismissClickListener;
import app.ads.ExpandDialogOrientationListener;

public class ExpandWebDialog extends Dialog implements MraidInterface {
	public static class Options {
		public Runnable dismissRunnable;
	}

	public Options mOptions;
	public Object oriObject = new Object();
	public View mainLayout;
	public View mLayout;
	public AdWebView mWebView;
	public Context mContext;
	public int mScreenWidth;
	public int mScreenHeight;
	public DisplayMetrics mDisplay;
	private final OrientationEventListener orientationWatcher;

	public ExpandWebDialog(Context context, String url, AdWebOldSdkListener script, Options options) {
		super(context, android.R.style.Theme_NoTitleBar);
		mContext = context;
		mOptions = options;
		mDisplay = context.getResources().getDisplayMetrics();
		FrameLayout main = new FrameLayout(context);
		FrameLayout layout = new FrameLayout(context);
		mWebView = new AdWebView(context, script, this);
		mWebView.loadUrl(url);
		layout.addView(mWebView, new FrameLayout.LayoutParams(mDisplay.widthPixels, mDisplay.heightPixels));
		TextView close = new TextView(context);
		close.setText("关闭");
		close.setTextColor(Color.WHITE);
		close.setBackgroundColor(0xFF424242);
		close.setPadding(16, 8, 16, 8);
		close.setOnClickListener(new DismissClickListener(this));
		layout.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		main.addView(layout, new FrameLayout.LayoutParams(mDisplay.widthPixels, mDisplay.heightPixels));
		setContentView(main, new FrameLayout.LayoutParams(mDisplay.widthPixels, mDisplay.heightPixels));
		mainLayout = main;
		mLayout = layout;
		final AdOrientationChangeListener listener = new ExpandDialogOrientationListener(this);
		orientationWatcher = new OrientationEventListener(context) {
			private int last = mContext.getResources().getConfiguration().orientation;

			@Override
			public void onOrientationChanged(int degrees) {
				int now = mContext.getResources().getConfiguration().orientation;
				if (now != last) {
					last = now;
					listener.onOrientationChanged(now);
				}
			}
		};
		setOnShowListener(new OnShowListener() {
			@Override
			public void onShow(android.content.DialogInterface dialog) {
				orientationWatcher.enable();
				listener.onOrientationChanged(mContext.getResources().getConfiguration().orientation);
			}
		});
	}

	@Override
	public void dismiss() {
		orientationWatcher.disable();
		super.dismiss();
	}

	/** The creative's own close. */
	@Override
	public void close() {
		dismiss();
	}
}
