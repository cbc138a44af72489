/*
 * Downloads an app icon to a local file on its own thread, unless that file already exists. run
 * makes sure the icon directory on external storage exists. It then either reuses the file at the
 * local path or streams the logo URL into that file in 30 KB chunks. notifyResult sends the
 * package name to the handler only when there is a handler, a package name and a non-empty path to
 * an existing file. In any other case it does nothing.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class IconDownloadThread extends Thread {
   private Handler handler = null;
   private String iconKey = null;
   private String iconUrl = null;
   private String localPath = null;

   public IconDownloadThread(AppInfo iconAppInfo) {
      this(iconAppInfo, null);
   }

   /**
    * The URL, path and package name are read once here, so later changes to the AppInfo do not
    * reach a running download.
    */
   private IconDownloadThread(AppInfo iconAppInfo, Handler handler) {
      this.iconUrl = iconAppInfo.logoUrl;
      this.localPath = iconAppInfo.localLogoPath;
      this.iconKey = iconAppInfo.packageName;
      this.handler = null;
   }

   private void notifyResult(String imagePath) {
      if(this.handler != null) {
         if(!TextUtils.isEmpty(this.iconKey)) {
            // The message uses what -1, and obj carries the package name rather than the file
            // path.
            Message msg = this.handler.obtainMessage(-1);
            if(!TextUtils.isEmpty(imagePath)) {
               File imgFile = new File(imagePath);
               if(imgFile.exists()) {
                  msg.obj = this.iconKey;
                  this.handler.sendMessage(msg);
               }
            }
         }
      }

   }

   @Override
   public final void run() {
      if(TextUtils.isEmpty(this.iconUrl)) {
         this.notifyResult(null);
      } else {
         File imgDir = new File("sdcard/u360/icon/");
         if(!imgDir.exists()) {
            imgDir.mkdirs();
         }

         File imgFile = new File(this.localPath);
         // Any existing file at the local path counts as already downloaded, whatever its size.
         if(imgFile.exists()) {
            this.notifyResult(this.localPath);
         } else {
            try {
               byte[] buffer = new byte[30720];
               URL imageUrl = new URL(this.iconUrl);
               HttpURLConnection conn = (HttpURLConnection)imageUrl.openConnection();
               conn.setConnectTimeout(5000);
               conn.setRequestMethod("GET");
               // try-with-resources closes both streams, even when a read or a write throws,
               // before the size check below runs.
               try (DataInputStream is = new DataInputStream(conn.getInputStream());
                     FileOutputStream fos = new FileOutputStream(imgFile)) {
                  int readLen;
                  // read returns -1 at end of stream. Each chunk is written with its real length,
                  // so a short final read adds no stale bytes from the buffer.
                  while((readLen = is.read(buffer, 0, 30720)) != -1) {
                     fos.write(buffer, 0, readLen);
                  }
               }

               // A zero-length file is not reported as a result.
               if(imgFile.length() > 0L) {
                  this.notifyResult(this.localPath);
               }
            } catch (Exception e) {
               e.printStackTrace();
               // A broken download leaves no file, so a later run fetches the icon again.
               imgFile.delete();
            }

            this.notifyResult(null);
         }
      }
   }
}
