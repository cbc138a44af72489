// Stand-in for the ad sub-library's banner content view: an ad service, not rebuilt. It shows the
// creative in an AdWebView whose touches go through app.ads.CreativeTouchListener; a tap in the button
// area of an ad that asks for confirmation opens the confirm overlay (app.ads.BannerTouchHandler).
// A "gif" creative plays in a GifImageView. Each new ad comes in with the transition that its
// data names.
package com.adsmogo.ycm.android.ads.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsmogo.ycm.android.ads.animations.EnlargementAnimation;
import com.adsmogo.ycm.android.ads.animations.FadeinAnimation;
import com.adsmogo.ycm.android.ads.animations.Rotate3dAnimation;
import com.adsmogo.ycm.android.ads.base.AdData;
import com.adsmogo.ycm.android.ads.base.AdMaterial;
import com.adsmogo.ycm.android.ads.conListener.AdBannerTrackListener;
import com.adsmogo.ycm.android.ads.conListener.AdOnTouchListener;
import com.adsmogo.ycm.android.ads.listener.AdWebOldSdkListener;
import com.adsmogo.ycm.android.ads.util.Utils;

import app.ads.BannerTouchHandler;
import app.ads.CreativeTouchListener;
import app.ads.FlipAnimator;
import app.ads.WebViewMessageHandler;

public class AdContentView extends RelativeLayout {
	public AdWebView mWebView;
	public AdOnTouchListener mBannerTouchListener;
	public AdBannerTrackListener mBannerTrackListener;
	public View mConfirmButton;
	public View mConfirmLayout;
	private final Handler recordHandler = new WebViewMessageHandler(this);
	private AdData data;
	private View gifView;

	public AdContentView(Context context, AdWebOldSdkListener script, AdBannerTrackListener trackListener,
			AdOnTouchListener touchListener) {
		super(context);
		mBannerTrackListener = trackListener;
		mBannerTouchListener = touchListener;
		mWebView = new AdWebView(context, script, null);
		addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		FrameLayout confirmLayout = new FrameLayout(context);
		confirmLayout.setBackgroundColor(0xB0000000);
		TextView confirmButton = new TextView(context);
		confirmButton.setText("确认");
		confirmButton.setTextColor(Color.WHITE);
		confirmButton.setBackgroundColor(0xFF2E7D32);
		confirmButton.setPadding(24, 8, 24, 8);
		confirmLayout.addView(confirmButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		confirmLayout.setOnTouchListener(new BannerTouchHandler(this));
		confirmLayout.setVisibility(View.GONE);
		addView(confirmLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mConfirmButton = confirmButton;
		mConfirmLayout = confirmLayout;
	}

	/** Shows a new ad with its transition. */
	public void show(AdMaterial material, AdData adData) {
		data = adData;
		mWebView.loadDataWithBaseURL(null, Utils.getMraidCretive(getContext(), material, adData), "text/html", "utf-8", null);
		CreativeTouchListener touchListener = new CreativeTouchListener(this, material, adData.btnWidth, adData.btnHeight, adData.btnX, adData.btnY);
		mWebView.setOnTouchListener(touchListener);
		removeView(gifView);
		gifView = null;
		if (material.getcType().equals("gif")) {
			gifView = new GifImageView(getContext(), adData.getImageUrl());
			gifView.setOnTouchListener(touchListener);
			addView(gifView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		String animation = adData.getAnimation();
		if (animation.equals("fadein"))
			new FadeinAnimation(this).startAnimation();
		else if (animation.equals("enlarge"))
			new EnlargementAnimation(this).startAnimation();
		else if (animation.equals("flip")) {
			Rotate3dAnimation rotation = new Rotate3dAnimation(0.0F, 90.0F, getWidth() / 2.0F, getHeight() / 2.0F, 310.0F, true);
			rotation.setDuration(750L);
			rotation.setFillAfter(true);
			rotation.setAnimationListener(new FlipAnimator(this, getWidth() / 2.0F, getHeight() / 2.0F));
			startAnimation(rotation);
		}
	}

	/** The button area, given in dp from the view's top left, in the view's pixels. */
	public Rect calcBtnClickArea(int viewX, int viewY, int btnWidth, int btnHeight) {
		float density = getResources().getDisplayMetrics().density;
		return new Rect((int) (viewX * density), (int) (viewY * density), (int) ((viewX + btnWidth) * density),
				(int) ((viewY + btnHeight) * density));
	}

	/** A tap in the button area clicks, or opens the confirm overlay when the ad asks for it. */
	public boolean onAdTouchEvent(View view, MotionEvent event, Rect area) {
		if (!area.contains((int) event.getX(), (int) event.getY()))
			return false;
		if (data.isConfirm()) {
			mConfirmLayout.setVisibility(View.VISIBLE);
			return true;
		}
		return mBannerTouchListener != null && mBannerTouchListener.onTouch(view, event);
	}

	public void loadSupportSensor() {
		mWebView.loadSupportSensor();
	}

	public void loadSdkInfo() {
		mWebView.loadSdkInfo();
	}

	/** Tells the creative of a track code. */
	public void record(int code) {
		recordHandler.sendEmptyMessage(code);
	}
}
