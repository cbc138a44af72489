/*
 * Downloads one file over HTTP to a local path, resuming from the existing file's length with a
 * Range header. Progress goes to a Handler as what=1 messages with the percent in arg1, and with
 * -1 in arg2 on failure. The static tasks list holds running tasks, at most one per file path;
 * addTask or checkLocalFile add to it, and entries are removed by notifyId. updateNotification
 * builds a task's status bar entry from its percent and status, and installApk hands a finished
 * file to the package installer.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.qihoo.psdk.app.QStatActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class DownloadTask {
	/**
	 * Maps a file path to a notification id; updateNotification cancels that id when it differs
	 * from the current task's id for the same path, then drops the entry.
	 */
	public static Map notifyIdsByUrl = new HashMap();
	public static List tasks = new Vector();

	String appName = "";
	DownloadTaskInfo info = null;
	int notifyId = 0;
	Context context = null;
	NotificationManager notificationManager = null;
	String filePath = "";
	DownloadTask self = null;

	private Handler handler = new DownloadProgressHandler(this);
	private String statsId = "";

	/**
	 * Checked before each read in download(), so setting it true stops the loop without reading
	 * another chunk and keeps the partial file for a later resume.
	 */
	public boolean paused = false;

	public DownloadTask(Context context, String appName,
			DownloadTaskInfo info, int notifyId, String filePath, String statsId) {
		this.context = context;
		this.appName = appName;
		this.info = info;
		this.notifyId = notifyId;
		this.filePath = filePath;
		this.statsId = statsId;
		this.self = this;
	}

	/**
	 * Sets only context, leaving info, filePath and appName at their defaults; installApk needs
	 * nothing else.
	 */
	public DownloadTask(QStatActivity paramQStatActivity) {
		this.context = paramQStatActivity;
	}

	public static void removeTask(int id) {
		for (int i = 0; i < tasks.size(); i++) {
			if (((DownloadTask) tasks.get(i)).notifyId == id) {
				tasks.remove(i);
				return;
			}
		}

	}

	public static DownloadTask findTask(int id) {
		DownloadTask task = null;
		for (int i = 0; i < tasks.size(); i++) {
			DownloadTask curr = (DownloadTask) tasks.get(i);
			if (curr.notifyId != id)
				continue;
			task = curr;
			break;
		}
		return task;
	}

	// 更新状态栏通知；status < 0 表示下载失败
	static void updateNotification(DownloadTask task, int percent, int status) {
		if (task.notificationManager == null) {
			task.notificationManager = (NotificationManager) task.context
					.getSystemService("notification");
		}
		Intent intent = new Intent(task.context, QStatActivity.class);
		intent.putExtra("app", task.appName);
		intent.putExtra("notifyId", task.notifyId);
		intent.putExtra("percent", percent);
		intent.putExtra("download", "download");
		intent.putExtra("msgId", "msgId");
		// Using notifyId as the request code gives each task its own PendingIntent, and
		// FLAG_CANCEL_CURRENT replaces an older one so the current percent extra is delivered.
		PendingIntent pendingIntent = PendingIntent.getActivity(task.context,
				task.notifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		String pausedHint = "";
		if (task.paused) {
			pausedHint = " 已暂停,请点击继续";
		}
		Integer pausedNotifyId = (Integer) notifyIdsByUrl.get(task.filePath);
		// An earlier notification stored for the same file under another id is cancelled, so one
		// file shows only one entry.
		if (pausedNotifyId != null && task.notifyId != pausedNotifyId.intValue()) {
			String msg = "pauseNotifyId: " + pausedNotifyId
					+ ", currentNotifyId: " + task.notifyId;
			if (QSessionHelper.debug)
				Log.d("QDownload", msg);
			task.notificationManager.cancel(pausedNotifyId.intValue());
			notifyIdsByUrl.remove(task.filePath);
		}
		Notification notification;
		// On failure the task leaves the running list so it can be added again, and the
		// auto-cancel entry shows the percent reached, e.g. "40% 下载失败,请点击继续".
		if (status < 0) {
			if (QSessionHelper.debug)
				Log.w("QDownload", "The task failed");
			removeTask(task.notifyId);
			notification = new Notification(android.R.drawable.stat_notify_error,
					String.valueOf(task.info.name) + "...",
					System.currentTimeMillis());
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(task.context, task.info.name,
					percent + "% 下载失败,请点击继续" + pausedHint, pendingIntent);
		} else if (100 != percent) {
			notification = new Notification(android.R.drawable.stat_sys_download,
					String.valueOf(task.info.name) + "...",
					System.currentTimeMillis());
			notification.setLatestEventInfo(task.context, task.info.name,
					"下载进度: " + percent + "%" + pausedHint, pendingIntent);
		} else {
			notification = new Notification(android.R.drawable.stat_sys_download_done,
					String.valueOf(task.info.name) + "...",
					System.currentTimeMillis());
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.setLatestEventInfo(task.context, task.info.name,
					"下载完成", pendingIntent);
		}
		task.notificationManager.notify(task.notifyId, notification);
	}

	final boolean download() {
		boolean result = false;
		int progress = 0;
		DataInputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			File downFile = new File(filePath);
			int bytesTotal = (int) downFile.length();
			// 是否下载已存在文件
			if (bytesTotal == info.fileSize) {
				// A file already at the expected size is reported complete with no network
				// request; with fileSize 0, an absent file counts as complete.
				result = true;
				return result;
			}
			byte[] buffer = new byte[10240]; // 缓冲10k
			int readSize = 0; // 每次读取大小
			boolean download = false; // 是否续传
			// Resuming, e.g. 5,000,000 of 20,000,000 bytes on disk, gives 5,000,000*100/20,000,000
			// = 25 percent, a Range of "bytes=5000000-" and an appending stream. The long cast
			// keeps bytesTotal*100 from overflowing int for files above about 21 MB.
			if (bytesTotal > 0) {
				download = true;
				progress = (int) ((long) bytesTotal * 100 / info.fileSize);
				if (progress < 0) {
					progress = 0;
				} else if (progress > 100) {
					progress = 100;
				}
			}
			int lastProgress = progress;

			if (progress == 0) {
				TimeUtil.logStart(context, "down_start", statsId);
			}

			// 更新ui线程状态栏及下载进度
			Message msg = handler.obtainMessage();
			// The current percent is posted before connecting, which may wait up to 15 seconds.
			msg.what = 1;
			msg.arg1 = progress;
			handler.sendMessage(msg);

			// 配置http请求
			URL url = new URL(info.url);
			HttpURLConnection httpConn = (HttpURLConnection) url
					.openConnection();
			httpConn.setConnectTimeout(15000);
			httpConn.setRequestMethod("GET");

			if (download) {
				// 设置续传参数
				httpConn.setRequestProperty("Range", "bytes=" + bytesTotal
						+ "-");
			}

			inputStream = new DataInputStream(httpConn.getInputStream());
			outputStream = new FileOutputStream(downFile, download);
			while (!paused
					&& (readSize = inputStream.read(buffer, 0, buffer.length)) != -1) {

				outputStream.write(buffer, 0, readSize);
				bytesTotal += readSize;
				progress = (int) ((long) bytesTotal * 100 / info.fileSize);

				if (QSessionHelper.debug)
					Thread.sleep(200);// 调试延时

				// 更新进度条，每次进度不一样的时候才更新
				if (progress > lastProgress) {
					lastProgress = progress;
					Message msgGrow = handler.obtainMessage();
					msgGrow.what = 1;
					msgGrow.arg1 = progress;
					handler.sendMessage(msgGrow);
				}
			}

			// A paused stop posts the percent reached at the pause.
			if (paused) {
				if (QSessionHelper.debug)
					Log.d("QDownload", "The task is paused");
				Message msgGrow = handler.obtainMessage();
				msgGrow.what = 1;
				msgGrow.arg1 = progress;
				handler.sendMessage(msgGrow);
			}
			// Streams are nulled after closing so the finally block does not close them again.
			inputStream.close();
			inputStream = null;
			outputStream.close();
			outputStream = null;

			// Only an exact byte match counts as success. A shorter file, from a pause or an early
			// end of stream, is kept and false is returned; a longer one is deleted so the next
			// attempt restarts from zero.
			if (bytesTotal == info.fileSize) {
				// 下载完成
				result = true;
				TimeUtil.logFinish(context, "down_finish", statsId, info.appId,
						info.appVersion);
			} else if (bytesTotal > info.fileSize) {
				if (QSessionHelper.debug)
					Log.w("QDownload", "The download size is more than actual size");
				downFile.delete();
			}
			System.gc();
		} catch (Exception e) {
			// 下载异常
			Message message = this.handler.obtainMessage();
			// Failures post the last percent with arg2 -1 and return false; the partial file stays
			// on disk.
			message.what = 1;
			message.arg1 = progress;
			message.arg2 = -1;
			this.handler.sendMessage(message);
			DebugLog.logException("QDownload", e);
		} catch (Error e) {

			Message message = this.handler.obtainMessage();
			message.what = 1;
			message.arg1 = progress;
			message.arg2 = -1;
			this.handler.sendMessage(message);

			DebugLog.logError("QDownload", e);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (Exception e) {
				DebugLog.logException("QDownload", e);
			}
		}
		return result;
	}

	// 同一文件的任务已存在时不再添加，并取消本任务的通知
	static boolean addTask(DownloadTask task, Context context) {
		boolean added = true;
		for (int i = 0; i < tasks.size(); i++) {
			if (task.filePath.equals(((DownloadTask) tasks.get(i)).filePath)) {
				if (QSessionHelper.debug)
					Log.w("QDownload", "The task already exists when adding");
				((NotificationManager) context.getSystemService("notification"))
						.cancel(task.notifyId);
				added = false;
				break;
			}
		}
		if (added) {
			tasks.add(task);
		}
		return added;
	}

	// The folder of the local file is made; false when a task for the same file is running.
	final boolean checkLocalFile(Context context) {
		// getParentFile() is null for a bare file name, so filePath needs a directory part.
		new File(filePath).getParentFile().mkdirs();
		return addTask(this, context);
	}

	public final void installApk(String apkPath) {
		Intent installIntent = new Intent();
		installIntent.setAction("android.intent.action.VIEW");
		installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The explicit component targets the system package installer rather than letting the
		// system pick a handler for the APK.
		ComponentName cn = new ComponentName("com.android.packageinstaller",
				"com.android.packageinstaller.PackageInstallerActivity");
		installIntent.setComponent(cn);
		installIntent.setDataAndType(Uri.fromFile(new File(apkPath)),
				"application/vnd.android.package-archive");
		context.startActivity(installIntent);
	}
}
