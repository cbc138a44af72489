/*
 * Timer task that runs when the splash configuration arrives. If the config list has entries, it
 * calls b_2.a and signals that an ad may load. When the current config's extra cl flag is set, it
 * also calls d.a with the application context and app id. An empty list signals that no splash
 * info was received. Both paths then cancel the timer returned by b_2.c.
 */
package app.ads;

import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.util.L;
import com.adsmogo.util.d;

import java.util.TimerTask;

final class SplashConfigTask extends TimerTask {
   private ConfigRefreshTask owner;

   SplashConfigTask(ConfigRefreshTask owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      L.d("AdsMOGO SDK", "get splash config ok");
      L.d("AdsMOGO SDK", "configList size:" + this.owner.configSource.a.adsMogoConfigDataList.a());
      if(this.owner.configSource.a.adsMogoConfigDataList.a() > 0) {
         b_2.a(this.owner.configSource);
         this.owner.configSource.c_2.isReadyLoadAd();
         L.d("AdsMOGO SDK", "crash cl:" + this.owner.configSource.a.adsMogoConfigDataList.getCurConfigData().getExtra().cl);
         if(this.owner.configSource.a.adsMogoConfigDataList.getCurConfigData().getExtra().cl) {
            d.a(b_2.b(this.owner.configSource).getApplicationContext(), this.owner.configSource.a.getAppid());
         }
      } else {
         this.owner.configSource.c_2.isSplashNotGetInfo();
      }

      b_2.c(this.owner.configSource).cancel();
   }
}
