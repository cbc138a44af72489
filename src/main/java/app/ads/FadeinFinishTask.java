/*
 * Runs a 300 ms alpha fade on the view held by the given FadeinAnimation, from 0.2 up to full
 * opacity on an accelerating curve. Fill-after keeps the view fully opaque once the fade ends,
 * instead of letting it snap back.
 */
package app.ads;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import com.adsmogo.ycm.android.ads.animations.FadeinAnimation;

public final class FadeinFinishTask implements Runnable {
    private FadeinAnimation animation;

    public FadeinFinishTask(FadeinAnimation anim) {
        this.animation = anim;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnim = new AlphaAnimation(0.2f, 1.0f);
        alphaAnim.setDuration(300L);
        alphaAnim.setFillAfter(true);
        alphaAnim.setInterpolator(new AccelerateInterpolator());
        this.animation.mView.startAnimation(alphaAnim);
    }
}
