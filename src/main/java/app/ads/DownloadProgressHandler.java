/*
 * Handler that passes arg1 and arg2 to DownloadTask.updateNotification for the stored task when a
 * message's what equals 1, and ignores other codes.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class DownloadProgressHandler extends Handler {
	final DownloadTask downloader;

	DownloadProgressHandler(DownloadTask downloadtask)
	{
		downloader = downloadtask;
	}

	public final void handleMessage(Message message)
	{
		// The debug log labels arg1 as a percent for every message, whatever its what code.
		if(QSessionHelper.debug)
			Log.d("QDownload", (new StringBuilder()).append("percent: ").append(message.arg1).toString());
		switch(message.what)
		{
		case 1:
			DownloadTask.updateNotification(downloader, message.arg1, message.arg2);
			break;
		}
		return;
	}
}
