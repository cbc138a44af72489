/*
 * Runnable that creates a b_2 for the held splash and calls its a(); SplashInitTask schedules it
 * once the splash's config center is filled.
 */
package app.ads;

import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.splash.AdsMogoSplash;

final class SplashConfigFetchTask implements Runnable {
    private AdsMogoSplash splash;

    SplashConfigFetchTask(AdsMogoSplash adsMogoSplash) {
        this.splash = adsMogoSplash;
    }

    @Override
    public final void run() {
        new b_2(this.splash).a();
    }
}
