// Stand-in for the ad sub-library's banner controller: an ad service, not rebuilt. It fetches the
// banner from the stand-in web server on an AdHandlerThread, shows it in an AdContentView and
// fetches the next after the ad's refresh time, unless an overlay that it opened (expanded page,
// video) is open: then the next fetch waits for app.ads.BannerLaunchListener's resume. The
// creative's script opens those overlays, clicks, tracks and asks for sensor support and SDK info
// (app.ads.ControllerHandler).
package com.adsmogo.ycm.android.ads.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.ycm.android.ads.base.AdData;
import com.adsmogo.ycm.android.ads.base.AdHandlerThread;
import com.adsmogo.ycm.android.ads.base.AdMaterial;
import com.adsmogo.ycm.android.ads.base.RunContent;
import com.adsmogo.ycm.android.ads.conListener.AdBannerControllerListener;
import com.adsmogo.ycm.android.ads.conListener.AdBannerLaunchListener;
import com.adsmogo.ycm.android.ads.conListener.AdBannerTrackListener;
import com.adsmogo.ycm.android.ads.conListener.AdOnTouchListener;
import com.adsmogo.ycm.android.ads.listener.AdWebOldSdkListener;
import com.adsmogo.ycm.android.ads.util.HttpUtil;
import com.adsmogo.ycm.android.ads.util.LogUtil;
import com.adsmogo.ycm.android.ads.views.AdContentView;
import com.adsmogo.ycm.android.ads.views.AdVideoDialogPlayer;
import com.adsmogo.ycm.android.ads.views.ExpandWebDialog;

import app.ads.NoOpActionListener;
import app.ads.BannerLaunchListener;
import app.ads.ControllerHandler;

import org.json.JSONObject;

public class AdBannerController extends AdBaseController {
	public boolean isExpandParse, isLandingPageParse, isPalyVideoParse, isResizeParse;
	public AdContentView mContentView;
	private final AdBannerControllerListener mControllerListener;
	private final AdBannerLaunchListener launchListener = new BannerLaunchListener(this);
	private final String adId;
	private final AdHandlerThread worker = new AdHandlerThread("AdBanner");
	private final Handler handler = new ControllerHandler(this);
	private volatile boolean waiting;
	private final RunContent request = new RunContent() {
		@Override
		public void run() {
			request();
		}
	};

	public AdBannerController(Context context, String adId, AdBannerControllerListener listener) {
		super(context);
		this.adId = adId;
		mControllerListener = listener;
		AdsMogoWebView.a(new NoOpActionListener(this, 0));
		mContentView = new AdContentView(context, new Script(), new AdBannerTrackListener() {
			@Override
			public void onBannerAreaClickConfirm() {
				LogUtil.addLog("banner click confirmed");
			}

			@Override
			public void onBannerAreaClickCancle() {
				LogUtil.addLog("banner click cancelled");
			}
		}, new AdOnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				click(mData.getClickUrl());
				return true;
			}
		});
	}

	public void start() {
		worker.run(request, 0);
	}

	private void request() {
		if (isExpandParse || isLandingPageParse || isPalyVideoParse || isResizeParse) {
			waiting = true;
			return;
		}
		try {
			JSONObject json = new JSONObject(HttpUtil.requestString(HttpUtil.SERVER + "banner/" + adId));
			final AdData data = new AdData(json);
			final AdMaterial material = new AdMaterial(json);
			handler.post(new Runnable() {
				@Override
				public void run() {
					mData = data;
					mContentView.show(material, data);
					mControllerListener.onBannerReceived();
				}
			});
			if (data.getRefresh() > 0)
				worker.run(request, data.getRefresh() * 1000L);
		} catch (Exception e) {
			LogUtil.addErrorLog("banner: " + e);
			handler.post(new Runnable() {
				@Override
				public void run() {
					mControllerListener.onBannerFailedToReceiveAd();
				}
			});
		}
	}

	/** Fetches the next ad now if one waited for the overlays to close. */
	public void resume() {
		if (waiting && !(isExpandParse || isLandingPageParse || isPalyVideoParse || isResizeParse)) {
			waiting = false;
			worker.run(request, 0);
		}
	}

	@Override
	public void SendTrack(int type) {
		super.SendTrack(type);
		mContentView.record(type);
	}

	private void click(String url) {
		mControllerListener.onClickBanner();
		open(url);
	}

	/** What the banner's creative asks for through its script. */
	private final class Script implements AdWebOldSdkListener {
		private void post(Runnable runnable) {
			handler.post(runnable);
		}

		@Override
		public void loadsdkinfo(String info) {
			handler.sendEmptyMessage(1);
		}

		@Override
		public void supports() {
			handler.sendEmptyMessage(0);
		}

		@Override
		public void adClick(final String url) {
			post(new Runnable() {
				@Override
				public void run() {
					click(url == null || url.isEmpty() ? mData.getClickUrl() : url);
				}
			});
		}

		@Override
		public void actevt(String trackId) {
			try {
				SendTrack(Integer.parseInt(trackId));
			} catch (NumberFormatException e) {
				LogUtil.addErrorLog("track " + trackId);
			}
		}

		@Override
		public void openvideo(final String url) {
			post(new Runnable() {
				@Override
				public void run() {
					launchListener.bannerPlayVideoParse();
					AdVideoDialogPlayer player = new AdVideoDialogPlayer(mContext, url);
					player.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							launchListener.bannerPlayVideoResume();
						}
					});
					player.show();
				}
			});
		}

		@Override
		public void openweb(final String url) {
			post(new Runnable() {
				@Override
				public void run() {
					launchListener.bannerExpandParse();
					ExpandWebDialog.Options options = new ExpandWebDialog.Options();
					final ExpandWebDialog dialog = new ExpandWebDialog(mContext, url, Script.this, options);
					options.dismissRunnable = new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
						}
					};
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface d) {
							launchListener.bannerExpandResume();
						}
					});
					dialog.show();
				}
			});
		}

		@Override
		public void opensensor() {
			mContentView.mWebView.openSensor();
		}

		@Override
		public void closesensor() {
			mContentView.mWebView.closeSensor();
		}

		@Override
		public void share(String content) {
		}

		@Override
		public void openbysystem(String json) {
		}

		@Override
		public void addcalendar(String event) {
		}

		@Override
		public void endblow() {
		}

		@Override
		public void startblow() {
		}

		@Override
		public void closeweb(String param) {
		}

		@Override
		public void addpicture(String picture) {
		}

		@Override
		public void addbookmark(String bookmark) {
		}

		@Override
		public void setShareContent(String content) {
		}
	}
}
