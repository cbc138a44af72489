/*
 * Touch listener for a video ad web view: while its player is playing, each touch looks up an
 * adapter keyed by AdsMogoWebView.y in the map from i.b(), and if that adapter accepts the click
 * it calls AdsMogoWebView.c with true.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.interstitial.i;

import java.util.HashMap;

public final class AdsMogoVideoTouchListener
  implements View.OnTouchListener
{
  private AdsMogoWebView view;

  public AdsMogoVideoTouchListener(AdsMogoWebView webView)
  {
    this.view = webView;
  }

  public final boolean onTouch(View touchedView, MotionEvent event)
  {
    if (AdsMogoWebView.p(this.view).isPlaying())
    {
      i.a();
      HashMap adapterMap = i.b();
      if ((adapterMap != null) && adapterMap.containsKey(AdsMogoWebView.y(this.view)))
      {
        AdsMogoAdapter adapter = (AdsMogoAdapter)adapterMap.get(AdsMogoWebView.y(this.view));
        if ((adapter != null) && adapter.onInterstitialVideoSendClick())
          AdsMogoWebView.c(this.view, true);
      }
    }
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
