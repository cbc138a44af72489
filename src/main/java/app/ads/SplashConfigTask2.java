package app.ads;

import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.splash.AdsMogoSplash;

/**
 * Runs the config source fetch for the splash, queued after setup in SplashInitTask.
 */
final class SplashConfigTask2 implements Runnable {
    private AdsMogoSplash splash;

    SplashConfigTask2(AdsMogoSplash adsMogoSplash) {
        this.splash = adsMogoSplash;
    }

    @Override
    public final void run() {
        new b_2(this.splash).a();
    }
}
