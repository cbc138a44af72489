/*
 * A Runnable that calls the interstitial adapter's f() only when the object returned by g()
 * reports an ad type of 128; otherwise it does nothing.
 */
package app.ads;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;

public final class PublicCustomInterstitialRunnable
  implements Runnable
{
  private PublicCustomInterstitialAdapter adapter;

  public PublicCustomInterstitialRunnable(PublicCustomInterstitialAdapter paramPublicCustomInterstitialAdapter)
  {
    this.adapter = paramPublicCustomInterstitialAdapter;
  }

  public final void run()
  {
    if (PublicCustomInterstitialAdapter.g(this.adapter).getAdType() == 128)
      this.adapter.f();
  }
}
