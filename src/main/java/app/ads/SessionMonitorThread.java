package app.ads;

/**
 * Polls once a second for as long as the process lives and messages uiHandler only on changes: 1
 * when the target package reaches the front, 2 when it leaves, 3 and 4 to switch the active state.
 */
final class SessionMonitorThread extends Thread {
    private final String targetPackage;

    SessionMonitorThread(String str) {
        this.targetPackage = str;
    }

    @Override
    public final void run() {
        // Exceptions are logged inside the loop, so one failed poll never ends the thread.
        while (true) {
            try {
                sleep(1000);
                SuspendSession.refreshTopActivity();
                if (this.targetPackage.equals(SuspendSession.topPackage)) {
                    if (!SuspendSession.sessionStarted) {
                        SuspendSession.sessionStarted = true;
                        SuspendSession.uiHandler.sendEmptyMessage(1);
                    }
                    if (SuspendSession.trackedPackages.contains(SuspendSession.topClassName)) {
                        if (PackageUtils.isNetworkAvailable(SuspendSession.appContext)) {
                            // Active needs the tracked class in front and a network; losing either
                            // one sends 4 once.
                            if (!SuspendSession.sessionActive) {
                                SuspendSession.sessionActive = true;
                                SuspendSession.uiHandler.sendEmptyMessage(3);
                            }
                        } else if (SuspendSession.sessionActive) {
                            SuspendSession.sessionActive = false;
                            SuspendSession.uiHandler.sendEmptyMessage(4);
                        }
                    } else if (SuspendSession.sessionActive) {
                        SuspendSession.sessionActive = false;
                        SuspendSession.uiHandler.sendEmptyMessage(4);
                    }
                } else if (SuspendSession.sessionStarted) {
                    SuspendSession.sessionStarted = false;
                    // Leaving resets both flags, so coming back sends 1 again.
                    SuspendSession.sessionActive = false;
                    SuspendSession.uiHandler.sendEmptyMessage(2);
                }
            } catch (Exception e) {
                DebugLog.logException("QSuspendSession", e);
            }
        }
    }
}
