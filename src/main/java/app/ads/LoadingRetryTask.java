/*
 * Posted by LoadingClickListener, it calls ___3() on the object that listener checked was non-null
 * before posting.
 */
package app.ads;

import com.qihoo.gamead.ui.OnlineLoadingView;

final class LoadingRetryTask implements Runnable {
	final LoadingClickListener parent;

	LoadingRetryTask(LoadingClickListener listener) {
        super();
        this.parent = listener;
    }

	@Override
	public final void run() {
		OnlineLoadingView.___3(this.parent.view).___3();
	}
}
