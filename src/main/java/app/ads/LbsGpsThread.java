/*
 * On its own thread, asks the LBS task for GPS and routes the result through GpsLacListener, which
 * reaches lbsThread through this object.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.base.LbsTask;
import com.adsmogo.ycm.android.ads.base.LbsThread;

public final class LbsGpsThread extends Thread {
    LbsThread lbsThread;
    private final LbsTask task;

    public LbsGpsThread(LbsThread thread, LbsTask lbsTask) {
        this.lbsThread = thread;
        this.task = lbsTask;
    }

    @Override
    public final void run() {
        this.task.getGPS(new GpsLacListener(this));
    }
}
