/*
 * Reads an app id and a secret from the JSON key of the adapter's ration. When both are non-empty
 * they are stored in adapter.a as a two-element array before AXdXuXuAdapter.a(adapter) runs. An
 * empty value or any exception instead calls AXdXuXuAdapter.a(adapter, false, null).
 */
package app.ads;

import android.text.TextUtils;

import com.adsmogo.adapters.api.AXdXuXuAdapter;
import com.adsmogo.util.L;

import org.json.JSONObject;

public final class AppKeyFetchTask implements Runnable {
   private AXdXuXuAdapter adapter = null;

   private AppKeyFetchTask(AXdXuXuAdapter adapter) {
      this.adapter = adapter;
   }

   public AppKeyFetchTask(AXdXuXuAdapter adapter, byte marker) {
      this(adapter);
   }

   @Override
   public final void run() {
      try {
         // getString throws when "appid" or "appsecret" is absent, and the catch sends that case
         // down the same failure path as empty values.
         JSONObject json = new JSONObject(this.adapter.getRation().key);
         String appId = json.getString("appid");
         String appSecret = json.getString("appsecret");
         if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            this.adapter.a = new String[]{appId, appSecret};
            AXdXuXuAdapter.a(this.adapter);
         } else {
            L.e("AdsMOGO SDK", "get key err");
            AXdXuXuAdapter.a(this.adapter, false, null);
         }
      } catch (Exception e) {
         L.e("AdsMOGO SDK", "get key err");
         AXdXuXuAdapter.a(this.adapter, false, null);
      }

   }
}
