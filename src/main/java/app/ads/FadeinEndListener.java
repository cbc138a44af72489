/*
 * Listens to an animation and, once it ends, starts the second step of the given fade-in animation
 * by calling startAnimation2. Repeat and start events are ignored.
 */
package app.ads;

import android.view.animation.Animation;

import com.adsmogo.ycm.android.ads.animations.FadeinAnimation;

public final class FadeinEndListener implements Animation.AnimationListener {
    private FadeinAnimation animation = null;

    public FadeinEndListener(FadeinAnimation animation) {
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.animation.startAnimation2();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
