/*
 * Task that asks the controller to request an interstitial ad, but only while the controller's
 * isRun flag is set.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.base.RunContent;
import com.adsmogo.ycm.android.ads.controller.AdItstController;

public final class ItstRequestTask
  implements RunContent
{
  private AdItstController controller = null;

  public ItstRequestTask(AdItstController paramAdItstController)
  {
    this.controller = paramAdItstController;
  }

  public final void run()
  {
    // The flag is read when the task runs, so clearing isRun before then skips the request.
    if (this.controller.isRun)
      this.controller.request();
  }
}
