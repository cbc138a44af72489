/*
 * Handles a press on a view laid over a custom ad by setting the ration's cc, calling the
 * adapter's b(), hiding one view and showing the close button.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.api.PublicCustomAdapter;

public final class CustomAdCoverTouchListener
  implements View.OnTouchListener
{
  private PublicCustomAdapter adapter;

  public CustomAdCoverTouchListener(PublicCustomAdapter paramPublicCustomAdapter)
  {
    this.adapter = paramPublicCustomAdapter;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // On ACTION_DOWN the view is hidden and the close button is shown.
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
    {
      // cc is set before b() is called.
      this.adapter.getRation().cc = "/1?";
      this.adapter.b();
      PublicCustomAdapter.h(this.adapter).setVisibility(View.GONE);
      PublicCustomAdapter.f(this.adapter).setCloseButtonVisibility(View.VISIBLE);
    }
    // Returning true consumes every touch, down or not, so the view's own touch handling never
    // runs for it, unlike AdTouchListener.
    return true;
  }
}
