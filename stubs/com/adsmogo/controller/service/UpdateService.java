// Stand-in for the ad-mediation library's APK download service
// (com.adsmogo.controller.service.UpdateService): an ad service, not rebuilt. Each start (extras
// "mogo_title", "mogo_link", and the count URLs "durl", "rurl", "iurl" with the package "pkg") shows a
// notification and hands the download to the project's DownloadRunnable; UpdateHandler ends it.
package com.adsmogo.controller.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.ads.DownloadRunnable;
import app.ads.UpdateHandler;

public class UpdateService extends Service {
	private Handler handler;
	private Intent start;
	private int pending;

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new UpdateHandler(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String link = intent == null ? null : intent.getStringExtra("mogo_link");
		if (link == null)
			return START_NOT_STICKY;
		start = intent;
		pending++;
		String title = intent.getStringExtra("mogo_title");
		int id = link.hashCode();
		PendingIntent none = PendingIntent.getActivity(this, 0, new Intent(), 0);
		Notification notification = new Notification(android.R.drawable.stat_sys_download, title, System.currentTimeMillis());
		notification.setLatestEventInfo(this, title, "正在下载", none);
		a(this).notify(id, notification);
		File dir = new File(Environment.getExternalStorageDirectory(), "download");
		File apk = new File(dir, Uri.parse(link).getLastPathSegment());
		new Thread(new DownloadRunnable(this, notification, none, id, apk, dir, link, title, intent.getStringExtra("durl"),
				intent.getStringExtra("rurl"), intent.getStringExtra("iurl"), intent.getStringExtra("pkg"))).start();
		return START_NOT_STICKY;
	}

	/** Downloads url into file, showing its progress; the size written. */
	public long a(String url, File file, Notification notification, int id, PendingIntent intent, String name) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (connection.getResponseCode() != 200)
			throw new IOException(url + ": " + connection.getResponseCode());
		long total = connection.getContentLengthLong(), done = 0;
		int shown = 0;
		try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				done += n;
				if (total > 0 && done * 100 / total >= shown + 10) {
					shown = (int) (done * 100 / total);
					notification.setLatestEventInfo(this, name, "正在下载 " + shown + "%", intent);
					a(this).notify(id, notification);
				}
			}
		}
		return done;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static Handler e(UpdateService service) {
		return service.handler;
	}

	public static NotificationManager a(UpdateService service) {
		return (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);
	}

	public static Intent b(UpdateService service) {
		return service.start;
	}

	public static int c(UpdateService service) {
		return service.pending;
	}

	public static void a(UpdateService service, int pending) {
		service.pending = pending;
	}

	public static Intent d(UpdateService service) {
		return new Intent(service, UpdateService.class);
	}
}
