/*
 * OnActionListener whose callbacks do nothing; the constructor ignores its controller and int
 * arguments.
 */
package app.ads;

import android.app.Activity;

import com.adsmogo.ycm.android.ads.controller.AdBannerController;
import com.adsmogo.ycm.android.ads.listener.OnActionListener;

public final class NoOpActionListener
  implements OnActionListener
{
  public NoOpActionListener(AdBannerController paramAdBannerController, int paramInt)
  {
  }

  @Override
  public final void OnJSInit(Activity paramActivity)
  {
  }

  @Override
  public final void OnShare(Activity paramActivity)
  {
  }
}
