/*
 * Static entry points for the game-ad features, sharing one application context kept in a static
 * field. Whichever of loadAds or openLightApp runs first stores that context, hands it to
 * QihooEventSender and starts QEventService. loadAds then starts a session, throttles its load
 * report and popup config fetch, and checks for the app id metadata. openLightApp opens the popup,
 * or else the light app activity, when a network is available.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.hkst.babaxiong.MainActivity;
import com.qihoo.gamead.activity.LightAppActivity;
import com.qihoo.gamead.event.QEventService;

import java.util.Date;

public final class QihooAdAgent {
	private static Context context = null;
	private static String TAG = "QihooAdAgent";
	/**
	 * Zero means no load has been reported yet, so the first loadAds call always passes the
	 * 30-minute check.
	 */
	private static long lastLoadTime = 0;

	public static float getConvertRate(Context context) {
		return EventStore.getFloat(context, "convertRate");
	}

	public static String getConvertUnit(Context context) {
		return EventStore.get(context, "convertUnit", "");
	}

	public static void loadAds(MainActivity paramActivity) {
		try {
			if (context == null) {
				context = paramActivity.getApplicationContext();
				QihooEventSender.setContext(context);
				Intent localIntent = new Intent(context, QEventService.class);
				context.startService(localIntent);
			}
			SuspendSession.startSession(paramActivity.getApplicationContext());
			long presentMillis = new Date().getTime();
			// 每 30 分钟最多上报一次加载事件
			if ((presentMillis - lastLoadTime) > 1800000L) {
				lastLoadTime = presentMillis;
				QihooEventSender
						.startEventService(paramActivity, "360ad_app_load",
								null);
				PopupConfigTask popupTask = new PopupConfigTask(context);
				popupTask.execute(new String[0]);
			}
			// The app id check runs after the session and report steps, so a missing id still lets
			// those steps happen and only adds a toast.
			String appid = GameAdUtils.getMetaData(paramActivity,
					"QHOPENSDK_APPID");
			if (TextUtils.isEmpty(appid)) {
				Toast.makeText(paramActivity, "请到360开放平台获取您的appid", Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception localException) {
			DebugLog.logException(TAG, localException);
		}
	}

	public static void openLightApp(MainActivity paramActivity) {
		if (context == null) {
			context = paramActivity.getApplicationContext();
			QihooEventSender.setContext(context);
			Intent svcIntent = new Intent(context, QEventService.class);
			context.startService(svcIntent);
		}

		if(PackageUtils.isNetworkAvailable(context)){
			// The light app activity opens only when openPopup returns false, and
			// FLAG_ACTIVITY_NEW_TASK is needed because it starts from the application context
			// rather than an activity.
			if (!SuspendIconController.openPopup(context)) {
				Intent intent = new Intent(context, LightAppActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}else{
			Toast.makeText(paramActivity, "当前网络环境不可用，请检查您的网络设置!", Toast.LENGTH_LONG).show();
		}
	}
}
