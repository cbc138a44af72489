/*
 * Keeps static session state: the application context, a set of tracked packages, session flags, a
 * UI handler, and the package and class of the top running activity. startSession stores the
 * context once and starts a SessionMonitorThread for the app's own package; refreshTopActivity
 * depends on that stored context.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

public final class SuspendSession {
	static Context appContext = null;
	public static Set trackedPackages = new HashSet();
	static boolean sessionStarted = false;
	static boolean sessionActive = false;
	public static Handler uiHandler = new SuspendSessionHandler();
	static ActivityManager activityManager = null;
	static ComponentName topComponent = null;
	static String topPackage = "";
	static String topClassName = "";

	// reads the package and class of the activity on top of the running task
	static void refreshTopActivity() {
		try {
			// Needs appContext from startSession; if it is null the exception is logged and the
			// previous top values remain.
			activityManager = (ActivityManager) appContext.getSystemService("activity");
			// Only the first running task is read; an empty list throws, leaving the previous
			// values.
			topComponent = activityManager.getRunningTasks(1).get(0).topActivity;
			topPackage = topComponent.getPackageName();
			topClassName = topComponent.getClassName();
		} catch (Exception e) {
			DebugLog.logException("QSuspendSession", e);
		}
	}

	public static void startSession(Context context) {
		// Later calls are ignored once a context is stored, so only one monitor thread is started.
		if (appContext == null) {
			appContext = context;
			new SessionMonitorThread(appContext.getPackageName()).start();
		}
	}
}
