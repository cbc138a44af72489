/*
 * Forwards the start of each touch on the view it is attached to into the custom ad adapter,
 * without consuming the event.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.api.PublicCustomAdapter;

public final class AdTouchListener
  implements View.OnTouchListener
{
  private PublicCustomAdapter adapter;

  public AdTouchListener(PublicCustomAdapter paramPublicCustomAdapter)
  {
    this.adapter = paramPublicCustomAdapter;
  }

  /**
   * Only ACTION_DOWN triggers the adapter's b(), so one tap calls it once and not again for move
   * or up events.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Returning false lets the view still handle the touch.
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
      this.adapter.b();
    return false;
  }
}
