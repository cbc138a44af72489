/*
 * Forwards the close event of an interstitial launch to the controller's listener.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.conListener.AdItstLaunchListener;
import com.adsmogo.ycm.android.ads.controller.AdItstController;

public final class ItstLaunchCallback
  implements AdItstLaunchListener
{
  private AdItstController controller;

  public ItstLaunchCallback(AdItstController paramAdItstController)
  {
    this.controller = paramAdItstController;
  }

  public final void itstClose()
  {
    // The listener is read at call time, so a listener set after construction is used. When it is
    // null, the close event is dropped.
    if (this.controller.mControllerListener != null)
      this.controller.mControllerListener.onCloseItst();
  }
}
