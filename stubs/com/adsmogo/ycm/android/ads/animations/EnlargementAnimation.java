// Stand-in for the ad sub-library's enlargement transition: an ad service, not rebuilt. Stage 1
// grows the view to 1.4x, app.ads.EnlargementStartTask shrinks it to 0.8x, stage 3 settles at 1x.
package com.adsmogo.ycm.android.ads.animations;

import android.view.View;
import android.view.animation.ScaleAnimation;

import app.ads.EnlargementAnimationListener;
import app.ads.EnlargementStartTask;

public class EnlargementAnimation {
	public View mView;

	public EnlargementAnimation(View view) {
		mView = view;
	}

	public void startAnimation() {
		ScaleAnimation scale = new ScaleAnimation(0.0F, 1.4F, 0.0F, 1.4F, 1, 0.5F, 1, 0.5F);
		scale.setDuration(500L);
		scale.setFillAfter(true);
		scale.setAnimationListener(new EnlargementAnimationListener(this));
		mView.startAnimation(scale);
	}

	public void startAnimation2() {
		mView.post(new EnlargementStartTask(this));
	}

	public void startAnimation3() {
		ScaleAnimation scale = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, 1, 0.5F, 1, 0.5F);
		scale.setDuration(300L);
		scale.setFillAfter(true);
		mView.startAnimation(scale);
	}
}
