/*
 * Broadcast receiver for package changes that takes the package name from the intent data. For
 * added packages only, it reports "360ad_down_install" through QEventService.___5 when
 * DownApkManager holds a credit for the package. It then queues the same event with
 * QihooEventSender. Removed and replaced broadcasts reach their branches but do nothing.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamead.event.QEventService;

import java.util.HashMap;
import java.util.Map;

public final class PackageChangeReceiver extends BroadcastReceiver {
	final QEventService service;

	public PackageChangeReceiver(QEventService service) {
		this.service = service;
	}
	
	public final void onReceive(Context context, final Intent intent) {
		if (intent == null)
			return;

		if (FeatureFlags.logEnabled)
		{
			String tag = QEventService.___3();
			String msg = "appStatusChangeReceiver "
					+ intent.getAction() + " : " + intent.getDataString();
			if (StatLogger.debug)
				Log.d(tag, msg);
		}

		String packName = intent.getDataString();
		if (TextUtils.isEmpty(packName))
			return;

		// Intent data looks like "package:com.example.game"; taking the text after the first colon
		// gives "com.example.game", while a colon at index 0 leaves the string unchanged.
		int colon = packName.indexOf(":");
		if (colon > 0)
			packName = packName.substring(colon + 1);

		if (android.content.Intent.ACTION_PACKAGE_ADDED.equals(intent
				.getAction())) {
			Map<String, Object> eventParam = new HashMap<String, Object>();
			eventParam.put("packName", packName);
			// An empty credit skips the direct report, but the queued event is still sent.
			String credit = DownApkManager.getCredit(packName);
			if (!TextUtils.isEmpty(credit))
				QEventService.___5(QEventService.___3,
						"360ad_down_install", packName, credit);
			QihooEventSender.queueEvent(QEventService.___3,
					"360ad_down_install", eventParam);
		} else if (android.content.Intent.ACTION_PACKAGE_REMOVED
				.equals(intent.getAction())) {
		} else if (android.content.Intent.ACTION_PACKAGE_REPLACED
				.equals(intent.getAction())) {
		}
	}
}
