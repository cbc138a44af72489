package app.ads;

import android.content.Context;

import com.adsmogo.model.obj.Ration;
import com.adsmogo.splash.AdsMogoSplashCore;

/**
 * Defers core.a(ration, context) to whichever thread runs it; all three values are fixed at
 * construction.
 */
public final class SplashLoadRunnable implements Runnable {
    private Context context;
    private AdsMogoSplashCore core;
    private Ration ration;

    public SplashLoadRunnable(AdsMogoSplashCore adsMogoSplashCore, Ration ration, Context context) {
        this.core = adsMogoSplashCore;
        this.ration = ration;
        this.context = context;
    }

    @Override
    public final void run() {
        this.core.a(this.ration, this.context);
    }
}
