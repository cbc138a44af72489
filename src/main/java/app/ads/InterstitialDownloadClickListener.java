/*
 * Dialog button handler for an interstitial ad: it obtains the activity through the adapter's
 * config reference, passes the adapter's link, app name and package fields to AdsMogoUtilTool.a,
 * then calls the adapter's follow-up methods in order.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.util.AdsMogoUtilTool;

public final class InterstitialDownloadClickListener
  implements DialogInterface.OnClickListener
{
  private PublicCustomInterstitialAdapter adapter;

  public InterstitialDownloadClickListener(PublicCustomInterstitialAdapter interstitialAdapter)
  {
    this.adapter = interstitialAdapter;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Activity activity = null;
    // A failure anywhere along the reference chain, such as a null config, is swallowed and leaves
    // activity null.
    try
    {
       activity =(Activity)((AdsMogoConfigInterface)this.adapter.adsMogoConfigInterfaceReference.get()).getActivityReference().get();
    }
    catch (Exception e)
    {
    }
    // Without an activity nothing happens, so the click has no effect.
    if (activity == null)
    {
      return;
    }
    this.adapter.getRation();
    AdsMogoUtilTool.a(this.adapter.a.link, this.adapter.a.appName, activity, this.adapter.a.cpapkg, this.adapter.a.cpaiurl, this.adapter.a.cparurl, this.adapter.a.cpadurl);
    this.adapter.a();
    PublicCustomInterstitialAdapter.a(this.adapter, this.adapter.getRation().type);
    this.adapter.d();
  }
}
