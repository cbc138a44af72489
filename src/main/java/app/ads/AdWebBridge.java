/*
 * Turns calls from ad web content into actions on a shared controller: dialog events go to its
 * dialog, page, video and system links start activities, and clicks and tracking events go back to
 * the controller. Dialog-bound calls run only while the dialog exists and is showing. Incoming
 * URLs are percent-decoded as UTF-8 first, and failures are logged or printed rather than thrown
 * to the caller.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.ycm.android.ads.controller.AdItstController;
import com.adsmogo.ycm.android.ads.listener.AdWebOldSdkListener;
import com.adsmogo.ycm.android.ads.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

public final class AdWebBridge  implements com.adsmogo.ycm.android.ads.listener.AdWebOldSdkListener {
	/**
	 * Most methods dereference this without a null check, so the constructor needs a non-null
	 * controller.
	 */
	private AdItstController controller;

	public AdWebBridge(AdItstController controller) {
		this.controller = controller;
	}

	@Override
	public final void loadsdkinfo(String info) {
		// The dialog is used only while present and showing; share, opensensor, supports,
		// startblow, endblow and closesensor repeat this same guard.
		if (this.controller.dialog != null && (this.controller.dialog.isShowing())) {
			if (this.controller.mData != null) {
				this.controller.dialog.loadSdkInfo();
			}
		}
	}

	@Override
	public final void openweb(String url) {
		try {
				AdsMogoWebView.a(this.controller.onLandingPageListener);
				AdsMogoWebView.a(this.controller.mData);
				Intent intent = new Intent();
				intent.putExtra("isaXdXcXhXiXnXa", true);
				// NEW_TASK lets startActivity run from the controller's context, which need not be
				// an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putBoolean("isopenweb", true);
				bundle.putBoolean("istransparent", this.controller.mAdMateriadl.isTrans());
				// A malformed escape makes decode throw IllegalArgumentException, which the catch
				// turns into a log entry, so no page opens.
				bundle.putString("browserurl", URLDecoder.decode(url, "utf-8"));
				intent.putExtras(bundle);
				intent.setClass(this.controller.mContext, AdsMogoWebView.class);
				this.controller.mContext.startActivity(intent);
			} catch (Exception e) {
				LogUtil.addErrorLog("网页地址错误");
			}
	}

	@Override
	public final void share(String content) {
		if (this.controller.dialog != null && (this.controller.dialog.isShowing())) {
			this.controller.dialog.onShareClicked();
		}
	}

	@Override
	public final void openvideo(String url) {
		// An empty URL is ignored; url must be non-null because length() runs outside the try.
		if (url.length() > 0) {
			try {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// If no app handles a video/mp4 VIEW intent, startActivity throws and the
					// error is only logged.
					intent.setDataAndType(Uri.parse(URLDecoder.decode(url, "utf-8")), "video/mp4");
					this.controller.mContext.startActivity(intent);
				} catch (Exception e) {
					LogUtil.addErrorLog("播放video错误");
				}
		}
	}

	@Override
	public final void opensensor() {
		if (this.controller.dialog != null && (this.controller.dialog.isShowing())) {
			this.controller.dialog.openSensor();
		}
	}

	@Override
	public final void adClick(String url) {
		try {
			// Null, empty or undecodable input falls back to the ad data's own click URL; only a
			// non-empty decodable value passes through, decoded, so "a%20b" arrives as "a b".
			if (url == null) {
				this.controller.onClickItst(this.controller.mData.getClickUrl());
			} else if (url.length() > 0) {
				url = URLDecoder.decode(url, "utf-8");
				this.controller.onClickItst(url);
			} else {
				this.controller.onClickItst(this.controller.mData.getClickUrl());
			}
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			this.controller.onClickItst(this.controller.mData.getClickUrl());
		}

	}

	@Override
	public final void supports() {
		if (this.controller.dialog != null && (this.controller.dialog.isShowing())) {
			this.controller.dialog.loadSupportSensor();
		}
	}

	@Override
	public final void openbysystem(String json) {
		try {
				// A missing "url" key or bad JSON throws JSONException and only a stack trace is
				// printed; unlike openweb and openvideo, no NEW_TASK flag is added here.
				String url = new JSONObject(json).getString("url");
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setData(Uri.parse(url));
				this.controller.mContext.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}

	}

	@Override
	public final void addcalendar(String event) {
	}

	@Override
	public final void endblow() {
		if (this.controller.dialog != null && (this.controller.dialog.isShowing())) {
			this.controller.dialog.endblow();
		}
	}

	@Override
	public final void startblow() {
		if (this.controller.dialog != null && (this.controller.dialog.isShowing())) {
			this.controller.dialog.startblow();
		}
	}

	@Override
	public final void closeweb(String param) {
		// browserView is static, so this closes the shared view whichever bridge calls it; nulling
		// it makes a repeat call do nothing.
		if (AdItstController.browserView != null) {
			AdItstController.browserView.finish();
			AdItstController.browserView = null;
		}
	}

	@Override
	public final void addpicture(String picture) {
	}

	@Override
	public final void addbookmark(String bookmark) {
		this.controller.addbaseBookmark(bookmark);
	}

	@Override
	public final void closesensor() {
		if (this.controller.dialog != null && (this.controller.dialog.isShowing())) {
			this.controller.dialog.closeSensor();
		}
	}

	@Override
	public final void actevt(String trackId) {
		try {
				// For example "12" sends track 12, while "", "abc" or null throws
				// NumberFormatException and is only logged.
				this.controller.SendTrack(Integer.valueOf(trackId));
			} catch (NumberFormatException e) {
				LogUtil.addErrorLog("网页发送消息错误");
			}

	}

	@Override
	public final void setShareContent(String content) {
	}
}
