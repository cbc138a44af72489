/*
 * On a click, if the loading view's ___3 value exists, it calls ___6(true) and posts a
 * LoadingRetryTask to run 500 ms later; otherwise the click is ignored.
 */
package app.ads;

import android.view.View;

import com.qihoo.gamead.ui.OnlineLoadingView;

public final class LoadingClickListener implements View.OnClickListener {
	final OnlineLoadingView view;

	public LoadingClickListener(OnlineLoadingView loadingView) {
		this.view = loadingView;
	}

	@Override
	public final void onClick(View v) {
		if (OnlineLoadingView.___3(this.view) == null) {
		} else {
			this.view.postDelayed(new LoadingRetryTask(this), 500);
			this.view.___6(true);
		}
	}
}
