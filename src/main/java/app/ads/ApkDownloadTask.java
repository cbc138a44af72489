/*
 * Downloads an app's APK in the background, resumes a partial temp file with an HTTP Range
 * request, and renames the temp file to the final APK path once its length matches. doInBackground
 * calls downloadFile, which publishes percentages; onProgressUpdate forwards them to the handler
 * as message 4 and stores them on appInfo. onPostExecute then sends message 8, with arg1 0 for too
 * little storage and 1 for any other failure, or message 9 for success, and DownloadHandler passes
 * these on to DownloadService. The cancelled flag is shared by the background and UI threads and
 * ends the retry loop, the read loop and the later messages.
 */
package app.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qihoo.gamead.download.DownloadService;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloadTask extends AsyncTask {

	public AppInfo appInfo;
	private Context context;
	private Handler handler;
	/**
	 * Public stop flag. Once it is true, both loops end at their next check, and progress messages
	 * and the non-storage result messages are skipped.
	 */
	public boolean cancelled = false;
	/**
	 * Last percentage delivered to the handler. It is written on the UI thread in onProgressUpdate
	 * and read by the read loop to throttle updates.
	 */
	private int progress;

	/**
	 * Set from the background thread when storage is too low. onPostExecute reports it before
	 * checking cancelled, then clears it.
	 */
	private boolean noSpace = false;

	public ApkDownloadTask(DownloadService service, AppInfo appInfo, Handler handler) {
		this.context = service;
		this.handler = handler;
		this.appInfo = appInfo;
		cancelled = false;
		progress = 0;
	}

	private String downloadFile() {
		String apkFilePath = null;
		String tempFilePath = null;
		long apkSize = appInfo.apkSize;
		if (FeatureFlags.updateEnabled)
			Log.e("DownloadTask", "startNewTask =========== ");
		// An empty URL or a zero size skips all work and returns null, which also keeps the
		// percentage divisions below from dividing by zero.
		if ((!(TextUtils.isEmpty(appInfo.downloadUrls))) && (apkSize != 0)) {
			int retryTimes = 0;
			File file;
			file = new File("sdcard/u360/apk/");
			if (!file.exists()) {
				file.mkdirs();
			}
			apkFilePath = appInfo.getApkPath();
			File apkFile = new File(apkFilePath);
			if (FeatureFlags.logEnabled && StatLogger.debug) {
				Log.d("DownloadTask", "apkFilePath = " + apkFilePath);
			}
			// If DownloadService.___12 returns true for this app, the APK path is returned at once
			// with no download. Otherwise free external storage must exceed the APK size plus 5
			// MiB, so a 10 MiB APK needs more than 15 MiB free.
			if (!DownloadService.___12(context, appInfo)) {
				File dataFile = Environment.getExternalStorageDirectory();
				StatFs stat = new StatFs(dataFile.getPath());
				long blockSize = stat.getBlockSize();
				long availableBlocks = stat.getAvailableBlocks();
				if (availableBlocks * blockSize <= apkSize + 5 * 1024 * 1024) {
					noSpace = true;
					return null;
				}
			} else {
				return apkFilePath;
			}
			// 下载apk文件
			tempFilePath = appInfo.getTempPath();
			File tempFile = new File(tempFilePath);
			if (FeatureFlags.logEnabled && StatLogger.debug) {
				Log.d("DownloadTask", "tempFilePath = " + tempFilePath);
			}
			// At most five attempts. Each attempt that ends without a matching file waits
			// retryTimes squared seconds, which gives 1, 4, 9, 16 and 25 s.
			while (!cancelled && retryTimes < 5) {
				try {
					boolean resume = false;
					long fileLength = tempFile.length();
					byte buffer[] = new byte[30 * 1024];
					int currProgress = 0;
					// 已有临时文件时断点续传
					if (tempFile.exists() && fileLength > 0) {
						resume = true;
						// The starting percentage comes from the existing temp length and is
						// clamped to 0..100, because the file can be longer than apkSize. For
						// example, 2,500,000 of 10,000,000 bytes gives 25.
						currProgress = (int) (100 * fileLength / apkSize);
						if (currProgress < 0) {
							currProgress = 0;
						} else if (currProgress > 100) {
							currProgress = 100;
						}
					}
					if (FeatureFlags.logEnabled && StatLogger.debug)
						Log.d("DownloadTask", "currProgress = " + currProgress + "  fileLength : " + fileLength + "  " + "apkSize = " + apkSize);
					publishProgress(new Integer[] { currProgress });
					// 远程url
					URL url = new URL(appInfo.downloadUrls);
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setConnectTimeout(5000);
					connection.setRequestMethod("GET");
					if (resume) {
						connection.setRequestProperty("Range", "bytes=" + fileLength + "-");
					}
					// A server that ignores the range sends the whole file, which replaces the temp file.
					if (resume && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
						resume = false;
						fileLength = 0;
					}
					// The temp file is opened for appending only after a confirmed partial
					// response. Both streams close at the end of each attempt, even when it fails.
					try (DataInputStream in = new DataInputStream(connection.getInputStream());
							FileOutputStream fos = new FileOutputStream(tempFile, resume)) {
						int len;
						while (!cancelled && (len = in.read(buffer, 0, (30 * 1024))) != -1) {
							fos.write(buffer, 0, len);
							fileLength += len;
							// 更新进度
							currProgress = (int) (fileLength * 100 / apkSize);
							// Only rises of more than 3 points over the last delivered value are
							// published. With progress at 20, the next update goes out at 24.
							if (currProgress > progress + 3) {
								publishProgress(new Integer[] { currProgress });
							}
						}
					}
					System.gc();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 下载完成
				if (appInfo.matchesSize(tempFile.length())) {
					tempFile.renameTo(apkFile);
					return apkFilePath;
				}
				retryTimes += 1;
				if (FeatureFlags.floatEnabled)
					Log.w("DownloadTask", "retry =========== " + retryTimes);
				try {
					Thread.sleep(retryTimes * retryTimes * 1000);
				} catch (Exception e) {
				}
			}
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return downloadFile();
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		Integer[] currProgressArray = (Integer[]) values;
		if (!cancelled) {
			// The field is updated before sending, so the background throttle compares against the
			// value just delivered.
			Message message = handler.obtainMessage(4);
			message.arg1 = currProgressArray[0];
			progress = message.arg1;
			handler.sendMessage(message);
			appInfo.downloadProgress = progress;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		String path = (String) result;
		if (noSpace) {
			Toast.makeText(context, "下载失败，SD卡存储空间不足", Toast.LENGTH_SHORT).show();
			noSpace = false;
			Message message = handler.obtainMessage(8);
			message.obj = appInfo;
			message.arg1 = 0;
			handler.sendMessage(message);
			return;
		}
		if (!cancelled) {
			// A null or empty path, or a path whose file does not exist, counts as failure and is
			// sent with arg1 1.
			if (TextUtils.isEmpty(path) || !(new File(path).exists())) {
				Message message = handler.obtainMessage(8);
				message.obj = appInfo;
				message.arg1 = 1;
				handler.sendMessage(message);
			} else {
				Message message = handler.obtainMessage(9);
				message.obj = appInfo;
				handler.sendMessage(message);
			}
		}
	}
}
