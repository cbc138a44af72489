/*
 * Handler that refreshes a countdown label for an interstitial video: each message with what 1
 * reads duration and position from the adapter's b() and writes the remaining time into the label
 * from a(). Other message codes are ignored.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;

public final class PublicCustomInterstitialHandler extends Handler
{
  private PublicCustomInterstitialAdapter adapter;

  public PublicCustomInterstitialHandler(PublicCustomInterstitialAdapter interstitialAdapter)
  {
    this.adapter = interstitialAdapter;
  }

  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    case 1:
      // Shows the label if it is GONE.
      if (PublicCustomInterstitialAdapter.a(this.adapter).getVisibility() == View.GONE)
        PublicCustomInterstitialAdapter.a(this.adapter).setVisibility(View.VISIBLE);
      // A duration of zero or less means no length is known, so the label is hidden instead.
      if (PublicCustomInterstitialAdapter.b(this.adapter).getDuration() > 0)
      {
        // Remaining milliseconds are shown as truncated whole seconds: duration 15000 and position
        // 3700 leave 11300, shown as 11秒.
        if (PublicCustomInterstitialAdapter.b(this.adapter).getDuration() - PublicCustomInterstitialAdapter.b(this.adapter).getCurrentPosition() >= 0)
        {
          PublicCustomInterstitialAdapter.a(this.adapter).setText("剩余时间:" + (PublicCustomInterstitialAdapter.b(this.adapter).getDuration() - PublicCustomInterstitialAdapter.b(this.adapter).getCurrentPosition()) / 1000 + "秒");
          return;
        }
        // If the position passes the duration, the label shows zero rather than a negative count.
        PublicCustomInterstitialAdapter.a(this.adapter).setText("剩余时间:0秒");
        return;
      }
      PublicCustomInterstitialAdapter.a(this.adapter).setVisibility(View.GONE);
      break;
    default:
      break;
    }
  }
}
