/*
 * Runnable that dims the fade-in animation's view from 0.8 to 0.2 alpha over 500 ms with an
 * accelerating curve. When that dimming ends, AlphaEndListener hands control to startAnimation3.
 */
package app.ads;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import com.adsmogo.ycm.android.ads.animations.FadeinAnimation;

public final class FadeinStarter implements Runnable {
    FadeinAnimation animation;

    public FadeinStarter(FadeinAnimation animation) {
        this.animation = animation;
    }

    @Override
    public final void run() {
        AlphaAnimation ac = new AlphaAnimation(0.8F, 0.2F);
        ac.setDuration(500L);
        // Fill-after keeps the view at 0.2 alpha once the dimming ends, until the next step runs.
        ac.setFillAfter(true);
        ac.setInterpolator(new AccelerateInterpolator());
        ac.setAnimationListener(new AlphaEndListener(this));
        animation.mView.startAnimation(ac);
    }
}
