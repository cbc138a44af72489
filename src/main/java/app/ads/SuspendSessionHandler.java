package app.ads;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the codes from SessionMonitorThread: 1 adds, 2 removes, 3 shows and 4 hides the icon.
 */
final class SuspendSessionHandler extends Handler {
    SuspendSessionHandler() {
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    SuspendIconController.addIcon(SuspendSession.appContext);
                    break;
                case 2:
                    SuspendIconController.removeIcon();
                    break;
                case 3:
                    SuspendIconController.showIcon();
                    break;
                case 4:
                    SuspendIconController.hideIcon();
                    break;
            }
        } catch (Error e) {
            DebugLog.logError("QSuspendSession", e);
        } catch (Exception e2) {
            DebugLog.logException("QSuspendSession", e2);
        }
    }
}
