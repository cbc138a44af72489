/*
 * Timer task that passes the core and its stored index to AdsMogoSplashCore.a on each run. Any
 * exception is logged and not thrown, so it cannot end the Timer's thread and cancel later runs.
 */
package app.ads;

import com.adsmogo.splash.AdsMogoSplashCore;
import com.adsmogo.util.L;

import java.util.TimerTask;

public final class SplashRotateTask extends TimerTask {
   private AdsMogoSplashCore core = null;
   private int index = 0;

   public SplashRotateTask(AdsMogoSplashCore core, int index) {
      this.core = core;
      this.index = 0;
   }

   @Override
   public final void run() {
      try {
         AdsMogoSplashCore.a(this.core, this.index);
      } catch (Exception e) {
         L.e("AdsMOGO SDK", "solash Core RotateTimerTask err:" + e);
      }
   }
}
