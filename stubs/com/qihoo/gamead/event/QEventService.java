// Stand-in for the game ad library's event service (com.qihoo.gamead.event.QEventService):
// it keeps itself as the live context, hands each "qihoo.ad.event" intent on to the app's event
// queue (QihooEventSender), loads the saved download records at its start and listens for
// installed packages (PackageChangeReceiver) and launched downloads (PackageMonitorThread).
package com.qihoo.gamead.event;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import app.ads.DownApkManager;
import app.ads.PackageChangeReceiver;
import app.ads.PackageMonitorThread;
import app.ads.QihooEventSender;

import java.util.HashMap;

public class QEventService extends Service {
	/** The live service; null when it is not running. */
	public static Context ___3 = null;
	private PackageChangeReceiver packageReceiver = null;

	/** The log tag of the event service. */
	public static String ___3() {
		return "QEvent";
	}

	/** Reports the credit that an installed or launched download earns. */
	public static void ___5(Context context, String event, String packName, String credit) {
		Log.i(___3(), event + " " + packName + " credit: " + credit);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		___3 = this;
		QihooEventSender.setService(this);
		DownApkManager.load();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		filter.addDataScheme("package");
		packageReceiver = new PackageChangeReceiver(this);
		registerReceiver(packageReceiver, filter);
		new PackageMonitorThread().start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && "qihoo.ad.event".equals(intent.getAction())) {
			HashMap params = new HashMap();
			Bundle extras = intent.getExtras();
			if (extras != null) {
				for (String key : extras.keySet()) {
					if (!"qhId".equals(key)) {
						params.put(key, extras.getString(key));
					}
				}
			}
			QihooEventSender.queueEvent(this, intent.getStringExtra("qhId"), params);
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(packageReceiver);
		___3 = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
