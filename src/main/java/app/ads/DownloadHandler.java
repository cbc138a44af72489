/*
 * Runs DownloadService work for the messages that ApkDownloadTask posts. Message 9 marks success
 * and message 8 marks failure; for 8, arg1 0 passes false and any other arg1 passes true. Message
 * 4 carries progress in arg1, and message -1 carries a String. Messages whose obj has the wrong
 * type, and unknown codes, are ignored.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.qihoo.gamead.download.DownloadService;

public final class DownloadHandler extends Handler {

	final DownloadService service;

	public DownloadHandler(DownloadService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 9:
			if (message.obj instanceof AppInfo) {
				DownloadService.___7(service, (AppInfo) message.obj);
			}
			break;
		case 8:
			if (message.obj instanceof AppInfo) {
				if (message.arg1 == 0) {
					DownloadService.___8(service, (AppInfo) message.obj, false);
				} else {
					DownloadService.___8(service, (AppInfo) message.obj, true);
				}
			}
			break;
		case 4:
			DownloadService.___5(service, message.arg1);
			break;
		case -1:
			if (message.obj instanceof String) {
				DownloadService.___6(service, (String) message.obj);
			}
			break;
		}
	}

}
