/*
 * A timer task that asks the interstitial core to rotate, using the index fixed at construction,
 * each time it runs.
 */
package app.ads;

import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.util.L;

import java.util.TimerTask;

public final class RotateTimerTask extends TimerTask
{
  private AdsMogoInterstitialCore core;
  private int rotateIndex = 0;

  public RotateTimerTask(AdsMogoInterstitialCore paramAdsMogoInterstitialCore, int paramInt)
  {
    this.core = paramAdsMogoInterstitialCore;
    this.rotateIndex = paramInt;
  }

  public final void run()
  {
    try
    {
      AdsMogoInterstitialCore.a(this.core, this.rotateIndex);
      return;
    }
    catch (Exception localException)
    {
      // Catching here matters because an exception escaping a TimerTask ends the Timer's thread
      // and with it every task scheduled on that Timer.
      L.e("AdsMOGO SDK", "full or video Core RotateTimerTask err:" + localException);
    }
  }
}
