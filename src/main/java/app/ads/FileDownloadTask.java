/*
 * Downloads a URL to a local file on a background thread, reports percentage progress to
 * registered DownloadListeners, and can optionally unpack the file as an archive and then delete
 * it. onPreExecute fires onStart and each 1 KB read publishes a percentage. When not cancelled,
 * onPostExecute shows a toast and fires onError or onFinish with the app name; after cancel(),
 * onCancelled fires onCancel instead. unpackArchive is read on the background thread and the
 * listener list on the UI thread, so both should be set before execute().
 */
package app.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public final class FileDownloadTask extends AsyncTask {  
    private String filePath = null;  
    private String url = null;  
    /**
     * Written by downloadFile on the background thread and read in onPostExecute, which AsyncTask
     * runs after the background work ends.
     */
    private boolean hasError = false;  
    private Context context = null;  
    private String appName = null;
    public boolean unpackArchive = false;
    public ArrayList<DownloadListener> listeners = new ArrayList<DownloadListener>();
    /**
     * Server-reported content length, -1 when unknown; passed to listeners as the total.
     */
    private int totalBytes = 0;

    public FileDownloadTask(Context context, String url, String filePath, String appName)  
    {  
        this.url = url;  
        this.filePath = filePath;  
        this.context = context;  
        this.appName = appName;
    }  
  
    @Override
	protected final Object doInBackground(Object... params) {
		return downloadFile();
	}  
  
    @Override  
    protected final void onPostExecute(Object result) {  
        super.onPostExecute(result);  
        
        Log.d("test", "post execute");
        
        if (!isCancelled())
        {
			if (hasError)  
			{  
			    Toast.makeText(this.context, "网络不稳定,请再试一次或者在线观看", Toast.LENGTH_LONG).show();  
			    Log.d("test", "rddownloadfile error");
			    for (DownloadListener listener : listeners)
			    {
			    	listener.onError(appName);
			    }
			}  
			else  
			{  
				Log.d("test", "rddownloadfile finish");
				Toast.makeText(this.context, appName + "下载完成。", Toast.LENGTH_LONG).show(); 
				for (DownloadListener listener : listeners)
			    {
					listener.onFinish(appName);
			    }
			}
        }
    }  
  
    @Override  
    protected final void onProgressUpdate(Object... values) {  
        Integer[] progress = (Integer[]) values;  
        super.onProgressUpdate(progress);
        for (DownloadListener listener : listeners)
	    {
        	// progress[0] is a percentage, while totalBytes is a byte count.
        	listener.onProgress(progress[0], totalBytes);
	    }
    }  
  
    private String downloadFile()  
    {  
        try {  
            URL url = new URL(this.url);  
            URLConnection conn = url.openConnection();  
            conn.connect();  

            // This connection only supplies the length; url.openStream() below opens a second
            // connection for the data.
            totalBytes = conn.getContentLength();  
            try (InputStream input = new BufferedInputStream(url.openStream());  
                    OutputStream output = new FileOutputStream(filePath)) {

                byte data[] = new byte[1024];  
                long total = 0;  
                int count = 0;  
                while ((count = input.read(data, 0, 1024)) != -1)  
                {  
                	// Stops reading on cancel; try-with-resources still closes both streams,
                	// leaving whatever was written so far.
                	if (this.isCancelled()) break;
            	
                    // total is a long, so total * 100 cannot overflow for large files; with
                    // totalBytes 2,048,000 and 512,000 read, progress is 25.
                    total += count;  
                    // An unknown length (-1) shows no progress.
                    publishProgress(new Integer[] { totalBytes > 0 ? (int) (total * 100 / totalBytes) : 0 });  
                    output.write(data, 0, count);  
                }  

                output.flush();  
            }

            if (unpackArchive && !this.isCancelled())
            {
	            // A failed unpack marks an error, but the archive file is still deleted below.
	            if (!ArchiveUtil.unpack(filePath)) {
	            	hasError = true;
				}
	            
	            File file = new File(filePath);
	 			if (file.delete())
	 			{
	 				Log.d("test", "delete " + filePath);
	 			}
	 			else
	 			{
	 				Log.d("test", "delete " + filePath + " failed");
	 			}
            }
            else 
            {
            	// Reached when unpacking is off or the task was cancelled.
            	hasError = false; 
            }
        } catch (Exception e) {  
            e.printStackTrace();
            // Any failure, such as a malformed URL or a write error, makes onPostExecute report
            // onError.
            hasError = true;  
        }  
        
        // The result is unused; the outcome travels through hasError.
        return null;
    }  
    
    @Override
	protected final void onPreExecute()
    {
    	super.onPreExecute();
    	
    	Log.d("test", "rddownloadfile start");
    	
    	for (DownloadListener listener : listeners)
 	    {
    		listener.onStart();
 	    }
    }
    
    @Override
    protected final void onCancelled() {
    	// AsyncTask runs this on the UI thread instead of onPostExecute once cancel() has been
    	// called.
    	super.onCancelled();
    	
    	Log.d("test", "rddownloadfile cancle");
    	
    	for (DownloadListener listener : listeners)
	    {
    		listener.onCancel();
	    }
    }
}
