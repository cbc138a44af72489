/*
 * An OnActionListener whose constructor and callbacks all do nothing. The constructor ignores both
 * arguments and keeps no state.
 */
package app.ads;

import android.app.Activity;

import com.adsmogo.ycm.android.ads.controller.AdItstController;
import com.adsmogo.ycm.android.ads.listener.OnActionListener;

public final class EmptyActionListener
  implements OnActionListener
{
  public EmptyActionListener(AdItstController paramAdItstController, int paramInt)
  {
  }

  /**
   * JS-init and share events are dropped without any effect.
   */
  public final void OnJSInit(Activity paramActivity)
  {
  }

  public final void OnShare(Activity paramActivity)
  {
  }
}
