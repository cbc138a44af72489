// Stand-in for the ad-mediation library's count service (com.adsmogo.controller.service.CountService):
// an ad service, not rebuilt. It sends a GET to each count URL it is given ("rurl", "iurl").
package com.adsmogo.controller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.adsmogo.controller.AdsMogoNetWorkHelper;

public class CountService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String[] urls = { intent.getStringExtra("rurl"), intent.getStringExtra("iurl") };
		new Thread() {
			@Override
			public void run() {
				for (String url : urls)
					if (!TextUtils.isEmpty(url))
						new AdsMogoNetWorkHelper().getStatusCodeByGetType(url);
			}
		}.start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
