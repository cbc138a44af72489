/*
 * Animation listener that chains stages: when the watched animation ends it starts the
 * EnlargementAnimation's second stage, and start and repeat events are ignored.
 */
package app.ads;

import android.view.animation.Animation;

import com.adsmogo.ycm.android.ads.animations.EnlargementAnimation;

public final class EnlargementAnimationListener
  implements Animation.AnimationListener
{
  private EnlargementAnimation animation;

  public EnlargementAnimationListener(EnlargementAnimation enlargementAnimation)
  {
    this.animation = enlargementAnimation;
  }

  public final void onAnimationEnd(Animation anim)
  {
    this.animation.startAnimation2();
  }

  public final void onAnimationRepeat(Animation anim)
  {
  }

  public final void onAnimationStart(Animation anim)
  {
  }
}
