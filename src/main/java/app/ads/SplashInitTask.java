/*
 * Runnable that puts a new config center on the splash, fills it, and then schedules
 * SplashConfigFetchTask with no delay. The size, app id and container come from the constructor
 * arguments. Express mode on and ad type 32 are fixed values. The country code and PNG size are
 * derived from the activity. The fetch task is scheduled only after every setter has run, so it
 * receives a splash whose config is already populated.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.controller.k;
import com.adsmogo.splash.AdsMogoSplash;
import com.adsmogo.util.AdsMogoScreenCalc;
import com.adsmogo.util.L;

import java.util.concurrent.TimeUnit;

public final class SplashInitTask implements Runnable {
    private Activity activity;
    private String appId;
    private ViewGroup container;
    private int height;
    private AdsMogoSplash splash;
    private int width;

    /**
     * The arguments are stored as given: i becomes the width and i2 the height, in that order.
     */
    public SplashInitTask(AdsMogoSplash adsMogoSplash, AdsMogoSplash adsMogoSplash2, Activity activity, String str, ViewGroup viewGroup, int i, int i2) {
        this.splash = adsMogoSplash;
        this.activity = activity;
        this.appId = str;
        this.container = viewGroup;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void run() {
        // Each run replaces any earlier config center with a fresh one, so settings from a
        // previous run are discarded.
        this.splash.a = new AdsMogoConfigCenter();
        this.splash.a.setWidth(this.width);
        this.splash.a.setHeight(this.height);
        this.splash.a.setAppid(this.appId);
        this.splash.a.setView(this.container);
        this.splash.a.setExpressMode(true);
        this.splash.a.setAdType(32);
        this.splash.a.setCountryCode(k.a(this.activity));
        this.splash.a.setPngSize(AdsMogoScreenCalc.getPngSize(this.activity));
        L.d_developer("AdsMOGO SDK", "getInfo start");
        // The fetch is scheduled through the object that the static a returns, with a delay of 0
        // seconds.
        AdsMogoSplash.a(this.splash).a(new SplashConfigFetchTask(this.splash), 0L, TimeUnit.SECONDS);
    }
}
