// Stand-in for the statistics library's download service (com.umeng.common.net.DownloadingService):
// an outside service, not rebuilt. Each start (extra "url") downloads that file into the app's
// download folder on a worker, if_; a failed download shows the project's DownloadFailedToast.
package com.umeng.common.net;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.ads.DownloadFailedToast;

public class DownloadingService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new if_(this, intent.getStringExtra("url")).start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** The download of one file. */
	public static class if_ extends Thread {
		/** The service, where the toast shows. */
		public final Context this$0;
		/** The context whose resources give the toast's text. */
		public final Context ___3;
		private final String url;

		if_(DownloadingService service, String url) {
			this.this$0 = service;
			this.___3 = service;
			this.url = url;
		}

		@Override
		public void run() {
			File dir = ___3.getExternalFilesDir("download");
			try (InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(new File(dir, Uri.parse(url).getLastPathSegment()))) {
				in.transferTo(out);
			} catch (Exception e) {
				Log.e("DownloadingService", "download failed: " + url + ": " + e);
				new Handler(Looper.getMainLooper()).post(new DownloadFailedToast(this));
			}
		}
	}
}
