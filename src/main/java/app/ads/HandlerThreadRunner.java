/*
 * Logs a start marker, then runs the handler thread's runContent if it is set; when runContent is
 * null, only the log line happens.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.base.AdHandlerThread;
import com.adsmogo.ycm.android.ads.util.LogUtil;

public final class HandlerThreadRunner implements Runnable {
    private AdHandlerThread thread;

    public HandlerThreadRunner(AdHandlerThread handlerThread) {
        this.thread = handlerThread;
    }

    @Override
    public final void run() {
        LogUtil.addLog("new start***************");
        if (this.thread.runContent != null) {
            this.thread.runContent.run();
        }
    }
}
