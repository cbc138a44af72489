/*
 * Thread that runs one DownloadTask. It checks the local file, downloads, and installs the file at
 * filePath when the download reports completion.
 */
package app.ads;

import android.util.Log;

final class DownloadThread extends Thread
{
	final DownloadTask downloader;
    DownloadThread(DownloadTask downloadtask)
    {
        downloader = downloadtask;
    }
    public final void run()
    {
        boolean bFinish;
        try
        {
            String s = (new StringBuilder()).append("localFile: ").append(downloader.filePath).toString();
            if(QSessionHelper.debug)
                Log.d("QDownload", s);
            // When checkLocalFile returns false, the download is skipped entirely and the thread
            // ends.
            if(downloader.self.checkLocalFile(downloader.context))
            {
                bFinish = downloader.download();
                s = (new StringBuilder()).append("bFinish: ").append(bFinish).toString();
                if(QSessionHelper.debug)
	                Log.d("QDownload", s);
                // Installation runs only when download returns true.
                if(bFinish)
                    downloader.installApk(downloader.filePath);
            }
        }
        catch(Exception exception)
        {
            // Exceptions and Errors are logged and swallowed, so a failure ends the thread without
            // propagating.
            app.ads.DebugLog.logException("QDownload", exception);
        }
        catch(Error error)
        {
        	app.ads.DebugLog.logError("QDownload", error);
        }
        return;
    }
}
