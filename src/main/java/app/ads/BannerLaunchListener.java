/*
 * Receives pause and resume callbacks for four banner interruptions (expand, landing page, video
 * playback and resize) and mirrors each into its own flag on the shared AdBannerController. Each
 * pause callback only sets its flag. Each resume callback clears its flag and then calls
 * controller.resume(), so the flags are already current when resume() runs.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.conListener.AdBannerLaunchListener;
import com.adsmogo.ycm.android.ads.controller.AdBannerController;
import com.adsmogo.ycm.android.ads.util.LogUtil;

public final class BannerLaunchListener implements AdBannerLaunchListener {
	private AdBannerController controller;

	public BannerLaunchListener(AdBannerController controller) {
		this.controller = controller;
	}

	public final void bannerExpandParse() {
		LogUtil.addLog("bannerExpandParse");
		controller.isExpandParse = true;
	}

	public final void bannerExpandResume() {
		LogUtil.addLog("bannerExpandResume");
		// Clearing the flag before resume() means resume() sees this interruption as finished.
		controller.isExpandParse = false;
		controller.resume();
	}

	public final void bannerLandingPageParse() {
		LogUtil.addLog("bannerLandingPageParse");
		controller.isLandingPageParse = true;
	}

	public final void bannerLandingPageResume() {
		LogUtil.addLog("bannerLandingPageResume");
		controller.isLandingPageParse = false;
		controller.resume();
	}

	public final void bannerPlayVideoParse() {
		LogUtil.addLog("bannerPlayVideoParse");
		controller.isPalyVideoParse = true;
	}

	public final void bannerPlayVideoResume() {
		LogUtil.addLog("bannerPlayVideoResume");
		controller.isPalyVideoParse = false;
		controller.resume();
	}

	public final void bannerResizeParse() {
		LogUtil.addLog("bannerResizeParse");
		controller.isResizeParse = true;
	}

	public final void bannerResizeResume() {
		LogUtil.addLog("bannerResizeResume");
		controller.isResizeParse = false;
		controller.resume();
	}
}
