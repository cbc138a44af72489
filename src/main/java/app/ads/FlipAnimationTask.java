/*
 * Starts a 750 ms 3D rotation of the target view from -90 to 0 degrees about the given centre,
 * slowing towards the end, and keeps the final state once it finishes.
 */
package app.ads;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.adsmogo.ycm.android.ads.animations.Rotate3dAnimation;

final class FlipAnimationTask implements Runnable {
	private final float centerX;
	private final float centerY;
	private final View target;

	/**
	 * The FlipAnimator argument is not kept.
	 */
	FlipAnimationTask(FlipAnimator flipanimator, float centerX, float centerY,
			View target) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.target = target;
	}

	@Override
	public final void run() {
		final Rotate3dAnimation rotation = new Rotate3dAnimation(-90.0f, 0.0f,
				centerX, centerY, 310.0f, false);
		rotation.setDuration(750L);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		target.startAnimation(rotation);
	}
}
