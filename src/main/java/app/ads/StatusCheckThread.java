/*
 * Requests each URL of a list in turn on its own thread and logs the status code from
 * AdsMogoNetWorkHelper.getStatusCodeByGetType. A null or empty list does nothing, and the adapter
 * argument is not kept.
 */
package app.ads;

import com.adsmogo.adapters.api.PublicCustomAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.util.L;

import java.util.ArrayList;
import java.util.Iterator;

public final class StatusCheckThread extends Thread {
   private ArrayList urls = null;

   public StatusCheckThread(PublicCustomAdapter adapter, ArrayList urls) {
      this.urls = urls;
   }

   @Override
   public final void run() {
      if(this.urls != null && this.urls.size() > 0) {
         Iterator iterator = this.urls.iterator();

         while(iterator.hasNext()) {
            // The list is iterated directly, so other code must not change it while this thread
            // runs.
            String url = (String)iterator.next();

            try {
               // A new helper is made for each URL, and an error on one URL is logged before the
               // loop moves to the next.
               L.i("AdsMOGO SDK", "mogoP LoadUrl URL:" + url + ", StatusCode:" + (new AdsMogoNetWorkHelper()).getStatusCodeByGetType(url));
            } catch (Exception e) {
               L.e("AdsMOGO SDK", "mogoP LoadUrlThread err:" + e);
            }
         }
      }

   }
}
