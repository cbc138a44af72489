/*
 * On its own thread, asks the LBS task for GPS and passes a GpsCallbackListener built around this
 * object, which carries the LbsThread for the callback.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.base.LbsTask;
import com.adsmogo.ycm.android.ads.base.LbsThread;

public final class LbsLacThread extends Thread {
    LbsThread lbsThread;
    private final LbsTask task;

    public LbsLacThread(LbsThread thread, LbsTask lbsTask) {
        this.lbsThread = thread;
        this.task = lbsTask;
    }

    @Override
    public final void run() {
        this.task.getGPS(new GpsCallbackListener(this));
    }
}
