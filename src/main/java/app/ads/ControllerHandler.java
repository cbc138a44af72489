/*
 * Handles messages for a banner controller on the handler's thread, turning message codes into
 * loads on the controller's content view.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.adsmogo.ycm.android.ads.controller.AdBannerController;

public final class ControllerHandler extends Handler
{
  private AdBannerController controller;

  public ControllerHandler(AdBannerController paramAdBannerController)
  {
    this.controller = paramAdBannerController;
  }

  /**
   * Code 0 loads sensor support and 1 loads SDK info; any other code only reaches the base
   * handler. A single message matches at most one check.
   */
  public final void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 0)
      this.controller.mContentView.loadSupportSensor();
    if (paramMessage.what == 1)
      this.controller.mContentView.loadSdkInfo();
    super.handleMessage(paramMessage);
  }
}
