/*
 * Animation listener that, once an animation ends, posts a FlipAnimationTask carrying the stored
 * pivot point and view.
 */
package app.ads;

import android.view.View;
import android.view.animation.Animation;

public final class FlipAnimator implements Animation.AnimationListener {

	private final View view;
	private final float pivotX, pivotY;
	
	public FlipAnimator(View view, float pivotX, float pivotY) {
		this.view = view;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	@Override
	public final void onAnimationStart(Animation animation) { }
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Posting to the view's queue runs the task after this end callback has returned.
		view.post(new FlipAnimationTask(this, pivotX, pivotY, view));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) { }

}
