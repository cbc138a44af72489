/*
 * Turns message code 1, as sent by BannerRefreshTask, into a BannerCore.reload call on the
 * handler's thread; other codes get only the default handling.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

final class CoreMessageHandler extends Handler {
	final BannerCore owner;

	CoreMessageHandler(BannerCore owner) {
		this.owner = owner;
	}

	public final void handleMessage(Message message) {
		if (message.what == 1)
			BannerCore.reload(this.owner);
		super.handleMessage(message);
	}
}
