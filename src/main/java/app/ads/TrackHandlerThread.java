/*
 * Handler thread whose callback takes each message's what as a track type, then passes it first to
 * the controller's sendServerTrack and then to sendThdTrack.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.adsmogo.ycm.android.ads.controller.AdBaseController;
import com.adsmogo.ycm.android.ads.util.LogUtil;

public final class TrackHandlerThread extends HandlerThread implements Handler.Callback{
    private AdBaseController controller;
    
    public TrackHandlerThread(AdBaseController controller, String name) {
        super(name);
        this.controller = controller;
    }

	@Override
	public boolean handleMessage(Message msg) {
		final int type = msg.what;
		LogUtil.addLog("AdBaseController sendTrack type="+type);
		controller.sendServerTrack(type);
		controller.sendThdTrack(type);
		// Returning true marks the message as handled, so no other handling follows.
		return true;
	}
}
