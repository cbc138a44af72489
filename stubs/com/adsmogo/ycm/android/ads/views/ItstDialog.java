// Stand-in for the ad sub-library's interstitial dialog: an ad service, not rebuilt. It shows the
// creative in an AdWebView driven by app.ads.AdWebBridge, hands its touches to mAdOnTouchListener
// (app.ads.DialogTouchListener), loads sensor support and SDK info through app.ads.DialogHandler,
// and closes on its close button or the creative's MRAID close (app.ads.DialogDismisser).
package com.adsmogo.ycm.android.ads.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsmogo.ycm.android.ads.conListener.AdItstLaunchListener;
import com.adsmogo.ycm.android.ads.conListener.AdOnTouchListener;
import com.adsmogo.ycm.android.ads.controller.AdItstController;
import com.adsmogo.ycm.android.ads.listener.MraidInterface;
import com.adsmogo.ycm.android.ads.util.LogUtil;

import app.ads.AdWebBridge;
import app.ads.DialogDismisser;
import app.ads.DialogHandler;
import app.ads.DialogTouchListener;

public class ItstDialog extends Dialog implements MraidInterface {
	public AdWebView mWebView;
	public AdOnTouchListener mAdOnTouchListener;
	private final AdItstController controller;
	private final Handler handler = new DialogHandler(this);

	public ItstDialog(Context context, final AdItstController controller, AdOnTouchListener touchListener,
			final AdItstLaunchListener launchListener) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.controller = controller;
		mAdOnTouchListener = touchListener;
		FrameLayout layout = new FrameLayout(context);
		mWebView = new AdWebView(context, new AdWebBridge(controller), this);
		mWebView.setOnTouchListener(new DialogTouchListener(this));
		mWebView.loadDataWithBaseURL(null, controller.mAdMateriadl.getcHtmlData(), "text/html", "utf-8", null);
		layout.addView(mWebView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		TextView close = new TextView(context);
		close.setText("关闭");
		close.setTextColor(Color.WHITE);
		close.setBackgroundColor(0xFF424242);
		close.setPadding(16, 8, 16, 8);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		layout.addView(close, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT));
		setContentView(layout);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(android.content.DialogInterface dialog) {
				mWebView.closeSensor();
				launchListener.itstClose();
			}
		});
	}

	public void loadSupportSensor() {
		handler.sendEmptyMessage(0);
	}

	public void loadSdkInfo() {
		handler.sendEmptyMessage(1);
	}

	public void openSensor() {
		mWebView.openSensor();
	}

	public void closeSensor() {
		mWebView.closeSensor();
	}

	/** Shares the ad's link. */
	public void onShareClicked() {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, controller.mData.getClickUrl()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Blowing into the microphone is a device's job: the stand-in only notes it. */
	public void startblow() {
		LogUtil.addLog("startblow");
	}

	public void endblow() {
		LogUtil.addLog("endblow");
	}

	/** The creative's own close. */
	@Override
	public void close() {
		controller.trackListener.onItstCustomClose();
		handler.post(new DialogDismisser(this));
	}
}
