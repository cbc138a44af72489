package app.ads;

import com.adsmogo.model.obj.Ration;
import com.adsmogo.splash.AdsMogoSplashCore;

/**
 * Defers the static AdsMogoSplashCore.a call with the core and ration captured here.
 */
public final class SplashRationRunnable implements Runnable {
    private AdsMogoSplashCore core;
    private Ration ration;

    public SplashRationRunnable(AdsMogoSplashCore adsMogoSplashCore, Ration ration) {
        this.core = adsMogoSplashCore;
        this.ration = ration;
    }

    @Override
    public final void run() {
        AdsMogoSplashCore.a(this.core, this.ration);
    }
}
