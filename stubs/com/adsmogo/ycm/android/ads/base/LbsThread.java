// Stand-in for the ad sub-library's location targeting: an ad service, not rebuilt. It looks for a
// GPS fix (app.ads.LbsGpsThread, or app.ads.LbsLacThread when GPS is off) and sends the location
// request to the stand-in web server.
package com.adsmogo.ycm.android.ads.base;

import android.content.Context;
import android.location.LocationManager;
import android.net.Uri;

import com.adsmogo.ycm.android.ads.util.HttpUtil;
import com.adsmogo.ycm.android.ads.util.LogUtil;

import app.ads.LbsGpsThread;
import app.ads.LbsLacThread;

public class LbsThread extends Thread {
	private final Context context;

	public LbsThread(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		LbsTask task = new LbsTask(context);
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			new LbsGpsThread(this, task).start();
		else
			new LbsLacThread(this, task).start();
	}

	public void requestLbs(final String gps, final String lac) {
		new Thread() {
			@Override
			public void run() {
				try {
					HttpUtil.requestString(HttpUtil.SERVER + "lbs?gps=" + Uri.encode(gps) + "&lac=" + Uri.encode(lac));
				} catch (Exception e) {
					LogUtil.addErrorLog("lbs: " + e);
				}
			}
		}.start();
	}
}
