/*
 * A thread that requests each URL in a list, in order, with a GET and logs the status code it
 * gets. A failure on one URL is logged and the loop moves on to the next.
 */
package app.ads;

import com.adsmogo.adapters.api.BeiJingMobileInterstitialApiAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.util.L;

import java.util.ArrayList;

public final class UrlStatusThread extends Thread
{
  private ArrayList urls;

  public UrlStatusThread(BeiJingMobileInterstitialApiAdapter paramBeiJingMobileInterstitialApiAdapter, ArrayList paramArrayList)
  {
    this.urls = paramArrayList;
  }

  public final void run()
  {
    // A null or empty list ends the thread at once.
    if ((this.urls != null) && (this.urls.size() > 0))
    {
      for (int i = 0; i < this.urls.size(); i++)
      {
        String url = (String)this.urls.get(i);
        try
        {
          // A new AdsMogoNetWorkHelper is made for each URL.
          L.i("AdsMOGO SDK", "BeiJingMobile LoadUrl StatusCode:" + new AdsMogoNetWorkHelper().getStatusCodeByGetType(url));
        }
        catch (Exception localException)
        {
          L.e("AdsMOGO SDK", "BeiJingMobile banner LoadUrlThread err:" + localException);
        }
      }
    }
  }
}
