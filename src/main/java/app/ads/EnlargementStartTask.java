/*
 * Runnable that starts a shrinking scale animation on the EnlargementAnimation's view, with an
 * EnlargementScaleListener attached that receives this task.
 */
package app.ads;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;

import com.adsmogo.ycm.android.ads.animations.EnlargementAnimation;

public final class EnlargementStartTask
  implements Runnable
{
  EnlargementAnimation animation;

  public EnlargementStartTask(EnlargementAnimation enlargementAnimation)
  {
    this.animation = enlargementAnimation;
  }

  public final void run()
  {
    // Scales from 1.4x down to 0.8x on both axes about the view centre; 1 is
    // Animation.RELATIVE_TO_SELF, so 0.5 means half the view's size.
    ScaleAnimation scaleAnimation = new ScaleAnimation(1.4F, 0.8F, 1.4F, 0.8F, 1, 0.5F, 1, 0.5F);
    scaleAnimation.setDuration(500L);
    // Fill-after keeps the view at 0.8x once the 500 ms run ends instead of snapping back.
    scaleAnimation.setFillAfter(true);
    scaleAnimation.setInterpolator(new AccelerateInterpolator());
    scaleAnimation.setAnimationListener(new EnlargementScaleListener(this));
    this.animation.mView.startAnimation(scaleAnimation);
  }
}
