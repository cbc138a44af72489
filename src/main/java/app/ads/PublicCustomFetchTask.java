/*
 * Runnable that stores the result of the adapter's a method, called with the current ration's nid
 * and type, in the adapter's a field. A null result reports a failed interstitial request;
 * otherwise the static c is called with the adapter.
 */
package app.ads;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;
import com.adsmogo.util.L;

public final class PublicCustomFetchTask
implements Runnable
{
  private PublicCustomInterstitialAdapter adapter;

  private PublicCustomFetchTask(PublicCustomInterstitialAdapter paramPublicCustomInterstitialAdapter)
  {
    this.adapter = paramPublicCustomInterstitialAdapter;
  }

  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  public PublicCustomFetchTask(PublicCustomInterstitialAdapter paramPublicCustomInterstitialAdapter, byte paramByte)
  {
    this(paramPublicCustomInterstitialAdapter);
  }

  public final void run()
  {
    this.adapter.a = this.adapter.a(this.adapter.getRation().nid, this.adapter.getRation().type);
    // A null result ends the task here, so c is reached only with a non-null result.
    if (this.adapter.a == null)
    {
      L.w("AdsMOGO SDK", "getPublicCustom fail publicCustom is null");
      this.adapter.sendInterstitialRequestResult(false);
      return;
    }
    PublicCustomInterstitialAdapter.c(this.adapter);
  }
}
