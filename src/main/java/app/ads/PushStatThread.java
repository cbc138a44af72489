package app.ads;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Vector;

/**
 * Sends the push statistics: the queued events are appended to the push log file, and the file is
 * uploaded; QSessionHelper.sendLog deletes it once the server accepts it, so a failed upload is
 * sent again by a later start.
 */
final class PushStatThread extends Thread {
    private final Context context;

    PushStatThread(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            File file = new File(LogUtils.getLogFilePath(context));
            Vector events = EventQueue.pending;
            if (events != null && !events.isEmpty()) {
                // Creates the log directory on first use.
                file.getParentFile().mkdirs();
                FileWriter out = new FileWriter(file, true);
                // A snapshot is taken first, so events queued during the write stay for a later
                // run.
                Object[] written = events.toArray();
                for (Object event : written) {
                    out.write(((QueuedEvent) event).data + "\n");
                }
                out.close();
                // Only the written events are removed, and only after the file has closed.
                events.removeAll(Arrays.asList(written));
            }
            // The upload runs even when no events were new, so a file left by an earlier failed
            // upload is sent again.
            if (file.isFile()) {
                QSessionHelper.sendLog(context, GameAdUtils.readText(file.getPath()), true);
            }
        } catch (Exception e) {
            DebugLog.logException(PushStat.TAG, e);
        }
    }
}
