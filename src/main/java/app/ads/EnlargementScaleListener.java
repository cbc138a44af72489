package app.ads;

import android.view.animation.Animation;

/**
 * Ends the enlargement's second stage by starting its third.
 */
final class EnlargementScaleListener implements Animation.AnimationListener {
    private EnlargementStartTask task;

    EnlargementScaleListener(EnlargementStartTask startTask) {
        task = startTask;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The third stage starts only after the second has fully ended. Repeat and start events
        // are ignored.
        task.animation.startAnimation3();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
