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

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Action 0 is ACTION_DOWN; returning false lets the view still handle the touch.
    if (paramMotionEvent.getAction() == 0)
      this.adapter.b();
    return false;
  }
}
