// Stand-in for the ad sub-library's GIF view: an ad service, not rebuilt. It fetches a GIF, and a
// Timer's app.ads.GifRefreshTask asks mGifMsgHandler to draw its next frame.
package com.adsmogo.ycm.android.ads.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.adsmogo.ycm.android.ads.util.HttpUtil;
import com.adsmogo.ycm.android.ads.util.LogUtil;
import com.adsmogo.ycm.android.ads.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Timer;

import app.ads.GifRefreshTask;

public class GifImageView extends View {
	public Handler mGifMsgHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			if (message.what == 1)
				invalidate();
		}
	};
	private volatile Movie movie;
	private final long start = SystemClock.uptimeMillis();
	private final Timer timer = new Timer();

	public GifImageView(Context context, final String url) {
		super(context);
		new Thread() {
			@Override
			public void run() {
				InputStream in = null;
				try {
					in = HttpUtil.requestGet(url);
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;)
						out.write(buffer, 0, n);
					movie = Movie.decodeByteArray(out.toByteArray(), 0, out.size());
					timer.schedule(new GifRefreshTask(GifImageView.this), 0, 100);
				} catch (Exception e) {
					LogUtil.addErrorLog("gif: " + e);
				} finally {
					Utils.closeStream(in);
				}
			}
		}.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		timer.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Movie frames = movie;
		if (frames == null || frames.width() == 0 || frames.height() == 0)
			return;
		int duration = frames.duration();
		frames.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - start) % duration) : 0);
		canvas.scale(getWidth() / (float) frames.width(), getHeight() / (float) frames.height());
		frames.draw(canvas, 0, 0);
	}
}
