/*
 * Turns each interstitial user-action callback into a call to the controller's SendTrack with its
 * own integer code. The nine callbacks use the codes 65 to 73, one per callback, with no code
 * shared.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.conListener.AdItstTrackListener;
import com.adsmogo.ycm.android.ads.controller.AdItstController;

public final class ItstTrackListener
  implements AdItstTrackListener
{
  private AdItstController controller;

  public ItstTrackListener(AdItstController paramAdItstController)
  {
    this.controller = paramAdItstController;
  }

  public final void onItstCall()
  {
    this.controller.SendTrack(67);
  }

  public final void onItstCreateCalendar()
  {
    this.controller.SendTrack(71);
  }

  public final void onItstCustomClose()
  {
    this.controller.SendTrack(72);
  }

  public final void onItstMail()
  {
    this.controller.SendTrack(68);
  }

  public final void onItstOpenLandingPage()
  {
    this.controller.SendTrack(66);
  }

  public final void onItstOpenVideo()
  {
    this.controller.SendTrack(70);
  }

  public final void onItstShow()
  {
    this.controller.SendTrack(65);
  }

  public final void onItstSms()
  {
    this.controller.SendTrack(69);
  }

  public final void onItstStorePicture()
  {
    this.controller.SendTrack(73);
  }
}
