// Stand-in for the ad sub-library's controller base: an ad service, not rebuilt. It sends tracks
// off the main thread through app.ads.TrackHandlerThread, and at its start loads the server config
// (app.ads.ConfigLoadJob, ConfigTestListener) and looks up the location (LbsThread).
package com.adsmogo.ycm.android.ads.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.adsmogo.ycm.android.ads.base.AdData;
import com.adsmogo.ycm.android.ads.base.LbsThread;
import com.adsmogo.ycm.android.ads.common.AdAsyncWorker;
import com.adsmogo.ycm.android.ads.util.HttpUtil;
import com.adsmogo.ycm.android.ads.util.LogUtil;

import app.ads.ConfigLoadJob;
import app.ads.ConfigTestListener;
import app.ads.TrackHandlerThread;

public class AdBaseController {
	public Context mContext;
	public AdData mData;
	private final Handler trackHandler;

	public AdBaseController(Context context) {
		mContext = context;
		TrackHandlerThread trackThread = new TrackHandlerThread(this, "AdTrack");
		trackThread.start();
		trackHandler = new Handler(trackThread.getLooper(), trackThread);
		AdAsyncWorker.doAsyncJob(new ConfigLoadJob(context), new ConfigTestListener(context));
		new LbsThread(context).start();
	}

	public void SendTrack(int type) {
		trackHandler.sendEmptyMessage(type);
	}

	/** The query that the ad server's track URL gets for a type. */
	protected String trackQuery(int type) {
		return "?type=" + type;
	}

	public void sendServerTrack(int type) {
		if (mData != null && !mData.getTrackUrl().isEmpty())
			get(mData.getTrackUrl() + trackQuery(type));
	}

	public void sendThdTrack(int type) {
		if (mData != null && !mData.getThdTrackUrl(type).isEmpty())
			get(mData.getThdTrackUrl(type));
	}

	private static void get(String url) {
		try {
			HttpUtil.requestString(url);
		} catch (Exception e) {
			LogUtil.addErrorLog("track: " + e);
		}
	}

	/** Opens a click or landing URL outside. */
	void open(String url) {
		mContext.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url))
				.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
