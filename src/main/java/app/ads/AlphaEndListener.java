/*
 * Chains a fade step: when the alpha animation that FadeinStarter starts comes to an end, this
 * listener calls startAnimation3 on that starter's fade-in animation.
 */
package app.ads;

import android.view.animation.Animation;

final class AlphaEndListener implements Animation.AnimationListener {
    private FadeinStarter starter;

    AlphaEndListener(FadeinStarter fadeinStarter) {
        starter = fadeinStarter;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        starter.animation.startAnimation3();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
