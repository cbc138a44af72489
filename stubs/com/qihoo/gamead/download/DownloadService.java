// Stand-in for the game ad library's APK download service
// (com.qihoo.gamead.download.DownloadService). Intent extras "appInfo" and "op": 11 starts, 12
// resumes (both run the app's ApkDownloadTask with a DownloadHandler), 13 pauses. It keeps its tasks
// in the app's DownloadManager and broadcasts "cn.u360.lightapp.DOWNLOAD_STATUS_CHANAGED" with
// "packageName" and "downloadStatus": 1 created, 3 downloading (at the first progress: the list
// page's state), 4 progress (the button's), 5 paused, 6 failed (resumable), 7 failed, 9 downloaded.
// A finished APK is reported as "360ad_down_finish" and installed.
package com.qihoo.gamead.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.widget.Toast;

import app.ads.AppInfo;
import app.ads.DownloadHandler;
import app.ads.DownloadManager;
import app.ads.ApkDownloadTask;
import app.ads.PackageUtils;
import app.ads.QihooEventSender;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public class DownloadService extends Service {
	private final HashMap<String, ApkDownloadTask> tasks = new HashMap<String, ApkDownloadTask>();
	private DownloadHandler handler;

	@Override
	public void onCreate() {
		super.onCreate();
		this.handler = new DownloadHandler(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppInfo info = intent == null ? null : (AppInfo) intent.getSerializableExtra("appInfo");
		if (info == null) {
			return START_NOT_STICKY;
		}
		int op = intent.getIntExtra("op", 11);
		ApkDownloadTask running = this.tasks.get(info.packageName);
		if (op == 13) {
			if (running != null) {
				running.cancelled = true;
				this.tasks.remove(info.packageName);
				running.appInfo.downloadStatus = 5;
				broadcast(this, info.packageName, 5);
			}
		} else if (___12(this, info)) {
			broadcast(this, info.packageName, 9);
		} else if (running == null) {
			track(info);
			info.downloadStatus = 1;
			broadcast(this, info.packageName, 1);
			ApkDownloadTask task = new ApkDownloadTask(this, info, this.handler);
			this.tasks.put(info.packageName, task);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		return START_NOT_STICKY;
	}

	private static void track(AppInfo info) {
		Iterator it = DownloadManager.getInstance().getAppInfos().iterator();
		while (it.hasNext()) {
			if (((AppInfo) it.next()).packageName.equals(info.packageName)) {
				it.remove();
			}
		}
		DownloadManager.getInstance().getAppInfos().add(info);
	}

	private static void broadcast(Context context, String packageName, int status) {
		Intent intent = new Intent("cn.u360.lightapp.DOWNLOAD_STATUS_CHANAGED");
		intent.putExtra("packageName", packageName);
		intent.putExtra("downloadStatus", status);
		context.sendBroadcast(intent);
	}

	/** The APK is downloaded. */
	public static void ___7(DownloadService service, AppInfo info) {
		service.tasks.remove(info.packageName);
		DownloadManager.getInstance().getAppInfos().remove(info);
		broadcast(service, info.packageName, 9);
		HashMap params = new HashMap();
		params.put("packName", info.packageName);
		params.put("cvc", String.valueOf(info.versionCode));
		params.put("cvn", info.versionName);
		params.put("appSize", String.valueOf(info.apkSize));
		params.put("credit", String.valueOf(info.credit));
		QihooEventSender.startEventService(service, "360ad_down_finish", params);
		PackageUtils.installApk(service, info.getApkPath());
	}

	/** The download failed; resumable when the partial file can be continued. */
	public static void ___8(DownloadService service, AppInfo info, boolean resumable) {
		service.tasks.remove(info.packageName);
		info.downloadStatus = resumable ? 6 : 7;
		broadcast(service, info.packageName, info.downloadStatus);
	}

	/** Progress of the running downloads. */
	public static void ___5(DownloadService service, int progress) {
		for (ApkDownloadTask task : service.tasks.values()) {
			if (task.appInfo.downloadStatus != 4)
				broadcast(service, task.appInfo.packageName, 3);
			task.appInfo.downloadStatus = 4;
			broadcast(service, task.appInfo.packageName, 4);
		}
	}

	public static void ___6(DownloadService service, String message) {
		Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
	}

	/** The APK is already downloaded, whole. */
	public static boolean ___12(Context context, AppInfo info) {
		File apk = new File(info.getApkPath());
		return apk.exists() && info.matchesSize(apk.length());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
