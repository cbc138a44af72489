/*
 * Hands the location code from the GPS task to the owning thread's LbsThread by calling requestLbs
 * with an empty second argument.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.base.LbsTask;

final class GpsLacListener implements LbsTask.onGetGPSListener {
	private LbsGpsThread thread;

	GpsLacListener(LbsGpsThread gpsThread) {
		this.thread = gpsThread;
	}

	@Override
	public final void onGetGPSLac(String lac) {
		this.thread.lbsThread.requestLbs(lac, "");
	}
}
