/*
 * Touch listener that forwards press-down events to the interstitial adapter's a() method.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.api.BeiJingMobileInterstitialApiAdapter;

public final class BeiJingInterstitialTouchListener implements View.OnTouchListener
{
  private BeiJingMobileInterstitialApiAdapter adapter;

  public BeiJingInterstitialTouchListener(BeiJingMobileInterstitialApiAdapter interstitialAdapter)
  {
    this.adapter = interstitialAdapter;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // a() fires once per press, not on moves or release.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.adapter.a();
    // Returns false so the touch is not consumed and the view still receives the event.
    return false;
  }
}
