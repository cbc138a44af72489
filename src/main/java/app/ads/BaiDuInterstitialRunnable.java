/*
 * Wraps the Baidu interstitial adapter's static a(adapter) call so it can be posted or scheduled
 * as a Runnable for the adapter captured at construction.
 */
package app.ads;

import com.adsmogo.adapters.api.BaiDuInterstitialApiAdapter;

//百度 Interstitial 全屏广告
public final class BaiDuInterstitialRunnable
  implements Runnable
{
  private BaiDuInterstitialApiAdapter adapter;

  public BaiDuInterstitialRunnable(BaiDuInterstitialApiAdapter paramBaiDuInterstitialApiAdapter)
  {
    this.adapter = paramBaiDuInterstitialApiAdapter;
  }

  public final void run()
  {
    BaiDuInterstitialApiAdapter.a(this.adapter);
  }
}
