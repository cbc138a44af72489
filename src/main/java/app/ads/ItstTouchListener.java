/*
 * Touch listener for an interstitial that records a click on touch-down. It notifies the
 * controller's listener, stores the touch position and the time since the ad was shown on the
 * controller, and opens the click URL for image ads.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.ycm.android.ads.conListener.AdOnTouchListener;
import com.adsmogo.ycm.android.ads.controller.AdItstController;

public final class ItstTouchListener
  implements AdOnTouchListener
{
  private AdItstController controller;

  public ItstTouchListener(AdItstController paramAdItstController)
  {
    this.controller = paramAdItstController;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Action 0 is ACTION_DOWN; move and up events are ignored.
    if (paramMotionEvent.getAction() == 0)
    {
      if (this.controller.mControllerListener != null)
        this.controller.mControllerListener.onClickItst();
      // For example, a touch at (12.5, 40.0) is stored as "12.5,40.0". dts holds the milliseconds
      // since beginShowTime, as a string.
      this.controller.pst = (String.valueOf(paramMotionEvent.getX()) + "," + paramMotionEvent.getY());
      this.controller.dts = String.valueOf(System.currentTimeMillis() - this.controller.beginShowTime);
      if (this.controller.mAdMateriadl.getcType().equalsIgnoreCase("img"))
        this.controller.onClickItst(this.controller.mData.getClickUrl());
    }
    // Always returns false, reporting the event as not consumed.
    return false;
  }
}
