// Stand-in for the ad sub-library's video dialog: an ad service, not rebuilt. It plays a video
// URL full screen through app.ads' surface, player and orientation listeners, shows a spinner
// until the video is ready, and closes at the end or on its close button.
package com.adsmogo.ycm.android.ads.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adsmogo.ycm.android.ads.util.LogUtil;

import app.ads.VideoBufferingListener;
import app.ads.VideoCloseClickListener;
import app.ads.VideoDialogCompletionListener;
import app.ads.VideoDialogPreparedListener;
import app.ads.VideoOrientationListener;
import app.ads.VideoSurfaceCallback;

public class AdVideoDialogPlayer extends Dialog {
	public MediaPlayer mediaPlayer;
	public int mSeek;
	public View cacheView;
	public Context mContext;
	public int lastOrientation;
	private final String url;
	private final SurfaceView surfaceView;
	private final VideoOrientationListener orientationListener;

	public AdVideoDialogPlayer(Context context, String url) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		mContext = context;
		this.url = url;
		lastOrientation = context.getResources().getConfiguration().orientation;
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new VideoDialogPreparedListener(this));
		mediaPlayer.setOnCompletionListener(new VideoDialogCompletionListener(this));
		mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
		FrameLayout layout = new FrameLayout(context);
		layout.setBackgroundColor(Color.BLACK);
		surfaceView = new SurfaceView(context);
		surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
		layout.addView(surfaceView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		cacheView = new ProgressBar(context);
		layout.addView(cacheView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		TextView close = new TextView(context);
		close.setText("关闭");
		close.setTextColor(Color.WHITE);
		close.setBackgroundColor(0xFF424242);
		close.setPadding(16, 8, 16, 8);
		close.setOnClickListener(new VideoCloseClickListener(this));
		layout.addView(close, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		setContentView(layout);
		orientationListener = new VideoOrientationListener(this, context);
	}

	@Override
	protected void onStart() {
		super.onStart();
		orientationListener.enable();
	}

	@Override
	protected void onStop() {
		orientationListener.disable();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onStop();
	}

	/** Prepares the video again from the start; the prepared listener starts it at mSeek. */
	public void play(SurfaceHolder holder) {
		try {
			cacheView.setVisibility(View.VISIBLE);
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			mediaPlayer.setDisplay(holder);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			LogUtil.addErrorLog("video: " + e);
			dismiss();
		}
	}

	/** Lays the video out again for the new orientation. */
	public void onOrientationChange(int orientation) {
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		surfaceView.requestLayout();
	}
}
