package app.ads;

import com.adsmogo.ycm.android.ads.base.LbsTask;

final class GpsCallbackListener implements LbsTask.onGetGPSListener {
	private LbsLacThread thread;

	GpsCallbackListener(LbsLacThread lacThread) {
		this.thread = lacThread;
	}

	@Override
	public final void onGetGPSLac(String lac) {
		// Each GPS result is forwarded to the thread's lbsThread, with "" as the second value.
		this.thread.lbsThread.requestLbs(lac, "");
	}
}
