/*
 * Fetches a popup configuration for this app in the background and saves it to a private file. The
 * constructor fills the request URL with the package name and the version code. doInBackground
 * sends a GET and reduces the JSON reply to one of three results: null, "" when no popup field is
 * present, or the app info JSON extended with logo and view URLs. onPostExecute runs on the UI
 * thread. It starts a float icon download when a float icon URL came back, rewrites the "popup"
 * file, and starts the popup icon download. pendingInfo and floatIconUrl carry data from the
 * background step to that one.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class PopupConfigTask extends AsyncTask {
   private String url = null;
   private Context context = null;
   private AppInfo pendingInfo = null;
   private String floatIconUrl = null;

   public PopupConfigTask(Context context) {
      this.context = context;
      this.url = this.buildUrl("https://ad.gamebox.360.cn/popup.php?pname=%s&version=%s");
      if(FeatureFlags.logEnabled) {
         String msg = "mUrl : \n" + this.url;
         if(StatLogger.debug) {
            Log.d("GetPopupTask", msg);
         }
      }

      this.pendingInfo = null;
      this.floatIconUrl = null;
   }

   /**
    * Returns null for an empty URL, a non-200 status, an empty body, any exception, a missing
    * image URL or app info, or app info that lacks download URLs or a package name.
    */
   private String fetchPopup() {
      if(TextUtils.isEmpty(this.url)) {
         return null;
      } else {
         HttpGet request = new HttpGet(this.url);

         try {
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(request);
            if(response.getStatusLine().getStatusCode() != 200) {
               return null;
            } else {
               String txt = EntityUtils.toString(response.getEntity());
               if(FeatureFlags.logEnabled) {
                  String msg = "return : \n" + txt;
                  if(StatLogger.debug) {
                     Log.d("GetPopupTask", msg);
                  }
               }

               if(TextUtils.isEmpty(txt)) {
                  return null;
               } else {
                  JSONObject json = new JSONObject(txt);
                  String imgUrl = json.optString("imgurl");
                  this.floatIconUrl = json.optString("floaticon");
                  String viewUrl = json.optString("viewurl");
                  JSONObject appInfoJson = json.optJSONObject("appinfo");
                  // Only when all four fields are missing or empty is "" returned. The post step
                  // then writes an empty "popup" file.
                  if(TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(this.floatIconUrl) && TextUtils.isEmpty(viewUrl) && appInfoJson == null) {
                     return "";
                  } else if(TextUtils.isEmpty(imgUrl)) {
                     return null;
                  } else if(appInfoJson == null) {
                     return null;
                  } else {
                     AppInfo appInfo = AppInfo.parseSoftJson(appInfoJson.toString());
                     if(appInfo == null) {
                        return null;
                     } else if(TextUtils.isEmpty(appInfo.downloadUrls)) {
                        return null;
                     } else if(TextUtils.isEmpty(appInfo.packageName)) {
                        return null;
                     } else {
                        // The image URL becomes the app's logo and is also written into the JSON
                        // as logo_url, next to view_url, so the saved text carries both.
                        appInfo.setLogoUrl(imgUrl);
                        appInfoJson.put("logo_url", imgUrl);
                        appInfoJson.put("view_url", viewUrl);
                        // pendingInfo is set only on this path, so the post step writes a
                        // non-empty file only when it also has an app whose icon it can fetch.
                        this.pendingInfo = appInfo;
                        return appInfoJson.toString();
                     }
                  }
               }
            }
         } catch (Exception e) {
            return null;
         }
      }
   }

   /**
    * Fills the two %s slots with the package name and the version code as text; for example,
    * version code 42 puts "42" in the second slot. A failed package lookup returns null, and
    * fetchPopup then returns null without any request.
    */
   private String buildUrl(String url) {
      try {
         PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
         return String.format(url, new Object[]{this.context.getPackageName(), "" + packageInfo.versionCode});
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public final Object doInBackground(Object ... args) {
      return this.fetchPopup();
   }

   @Override
   protected final void onPostExecute(Object result) {
      String jsonPopup = (String)result;
      // The float icon is handled before the result is checked, so it is fetched even when the
      // popup result is null.
      if(!TextUtils.isEmpty(this.floatIconUrl)) {
         AppInfo iconAppInfo = new AppInfo();
         iconAppInfo.setLogoUrl(this.floatIconUrl);
         // The path is read from the AppInfo right after setLogoUrl. commit writes the preference
         // synchronously, before the download thread starts.
         this.context.getSharedPreferences("u360_config", 0).edit().putString("float_icon_path", iconAppInfo.localLogoPath).commit();
         (new IconDownloadThread(iconAppInfo)).start();
      }

      if(jsonPopup != null) {
         if(FeatureFlags.logEnabled) {
            String msg = "retrun : \n" + jsonPopup;
            if(StatLogger.debug) {
               Log.d("GetPopupTask", msg);
            }
         }

         // Mode 0 opens the private file and replaces its contents. An empty result leaves the
         // file with no bytes, while a non-empty one is written only when pendingInfo was set.
         if(jsonPopup.length() == 0) {
            try {
               FileOutputStream stream = this.context.openFileOutput("popup", 0);
               stream.write("".getBytes());
               stream.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else if(this.pendingInfo != null) {
            try {
               FileOutputStream stream = this.context.openFileOutput("popup", 0);
               // getBytes without an argument encodes with the platform default charset.
               stream.write(jsonPopup.getBytes());
               stream.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
            (new IconDownloadThread(this.pendingInfo)).start();
         }
      }

   }
}
