package app.ads;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.util.L;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Sends a GET to each URL in turn and only logs its status code; the adapter argument is not kept.
 */
public final class UrlStatusCheckThread extends Thread {
    private ArrayList urls;

    public UrlStatusCheckThread(PublicCustomInterstitialAdapter publicCustomInterstitialAdapter, ArrayList arrayList) {
        this.urls = arrayList;
    }

    @Override
    public final void run() {
        // A null or empty list does nothing.
        if (this.urls != null && this.urls.size() > 0) {
            Iterator it = this.urls.iterator();
            while (it.hasNext()) {
                String url = (String) it.next();
                try {
                    L.i("AdsMOGO SDK", "mogoP LoadUrl URL:" + url + ", StatusCode:" + new AdsMogoNetWorkHelper().getStatusCodeByGetType(url));
                } catch (Exception e) {
                    L.e("AdsMOGO SDK", "mogoP LoadUrlThread err:" + e);
                }
            }
        }
    }
}
