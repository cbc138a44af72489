// Stand-in for the ad sub-library's fade-in transition: an ad service, not rebuilt. Stage 1 fades
// in to 0.8; app.ads.FadeinStarter and FadeinFinishTask run stages 2 and 3.
package com.adsmogo.ycm.android.ads.animations;

import android.view.View;
import android.view.animation.AlphaAnimation;

import app.ads.FadeinEndListener;
import app.ads.FadeinFinishTask;
import app.ads.FadeinStarter;

public class FadeinAnimation {
	public View mView;

	public FadeinAnimation(View view) {
		mView = view;
	}

	public void startAnimation() {
		AlphaAnimation alpha = new AlphaAnimation(0.0F, 0.8F);
		alpha.setDuration(500L);
		alpha.setFillAfter(true);
		alpha.setAnimationListener(new FadeinEndListener(this));
		mView.startAnimation(alpha);
	}

	public void startAnimation2() {
		mView.post(new FadeinStarter(this));
	}

	public void startAnimation3() {
		mView.post(new FadeinFinishTask(this));
	}
}
