// Stand-in for the ad sub-library's interstitial controller: an ad service, not rebuilt. Its
// request runs on an AdHandlerThread (app.ads.ItstRequestTask) and fetches the ad from the
// stand-in web server; the reply reaches app.ads.ItstMessageHandler. Shown, the ad sits in an
// ItstDialog; its actions are tracked through app.ads.ItstTrackListener.
package com.adsmogo.ycm.android.ads.controller;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.ycm.android.ads.base.AdData;
import com.adsmogo.ycm.android.ads.base.AdHandlerThread;
import com.adsmogo.ycm.android.ads.base.AdMaterial;
import com.adsmogo.ycm.android.ads.conListener.AdItstControllerListener;
import com.adsmogo.ycm.android.ads.conListener.AdItstTrackListener;
import com.adsmogo.ycm.android.ads.listener.OnLandingPageListener;
import com.adsmogo.ycm.android.ads.util.HttpUtil;
import com.adsmogo.ycm.android.ads.util.LogUtil;
import com.adsmogo.ycm.android.ads.views.ItstDialog;

import app.ads.EmptyActionListener;
import app.ads.ItstLaunchCallback;
import app.ads.ItstMessageHandler;
import app.ads.ItstRequestTask;
import app.ads.ItstTouchListener;
import app.ads.ItstTrackListener;
import app.ads.LandingPageTrackListener;

import org.json.JSONObject;

public class AdItstController extends AdBaseController {
	/** The landing page that the creative opened, while it is open. */
	public static Activity browserView;
	public ItstDialog dialog;
	public AdMaterial mAdMateriadl;
	public OnLandingPageListener onLandingPageListener = new LandingPageTrackListener(this, 0);
	public AdItstControllerListener mControllerListener;
	public final AdItstTrackListener trackListener = new ItstTrackListener(this);
	public boolean isRun;
	public String pst = "";
	public String dts = "";
	public long beginShowTime;
	private final String adId;
	private final AdHandlerThread worker = new AdHandlerThread("AdItst");
	private final Handler handler = new ItstMessageHandler(this, (byte) 0);

	public AdItstController(Context context, String adId, AdItstControllerListener listener) {
		super(context);
		this.adId = adId;
		mControllerListener = listener;
		AdsMogoWebView.a(new EmptyActionListener(this, 0));
	}

	public void start() {
		isRun = true;
		worker.run(new ItstRequestTask(this), 0);
	}

	public void stop() {
		isRun = false;
		if (dialog != null)
			dialog.dismiss();
	}

	public void request() {
		Message message;
		try {
			JSONObject json = new JSONObject(HttpUtil.requestString(HttpUtil.SERVER + "itst/" + adId));
			mData = new AdData(json);
			message = handler.obtainMessage(1);
			Bundle bundle = new Bundle();
			bundle.putString("ad_type", json.optString("type", null));
			bundle.putSerializable("ad_material", new AdMaterial(json));
			message.setData(bundle);
		} catch (Exception e) {
			LogUtil.addErrorLog("interstitial: " + e);
			message = handler.obtainMessage(2);
		}
		handler.sendMessage(message);
	}

	/** Shows the received ad. */
	public void show() {
		if (mAdMateriadl == null)
			return;
		dialog = new ItstDialog(mContext, this, new ItstTouchListener(this), new ItstLaunchCallback(this));
		dialog.show();
		beginShowTime = System.currentTimeMillis();
		trackListener.onItstShow();
		if (mControllerListener != null)
			mControllerListener.onDisplayItst();
	}

	public void onClickItst(String url) {
		trackListener.onItstOpenLandingPage();
		open(url);
	}

	/** Browsers keep no bookmarks for apps any more: the stand-in only notes it. */
	public void addbaseBookmark(String bookmark) {
		LogUtil.addLog("bookmark " + bookmark);
	}

	@Override
	protected String trackQuery(int type) {
		return super.trackQuery(type) + "&pst=" + Uri.encode(pst) + "&dts=" + dts;
	}
}
