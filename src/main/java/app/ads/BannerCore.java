package app.ads;

import android.os.Handler;
import android.webkit.WebView;

import java.util.Timer;

/**
 * Keeps a web banner fresh: every period, while the banner is shown, the timer asks the main
 * thread to reload it. Made on the main thread.
 */
public final class BannerCore {
	WebView bannerView;
	final Handler handler = new CoreMessageHandler(this);
	/**
	 * A daemon timer, so it does not keep the process alive. Once cancelled it can't be scheduled
	 * again.
	 */
	private final Timer timer = new Timer(true);

	public BannerCore(WebView bannerView, long period) {
		this.bannerView = bannerView;
		// The first refresh comes after one period, not at once.
		timer.schedule(new BannerRefreshTask(this), period, period);
	}

	public void stop() {
		timer.cancel();
	}

	/** Reloads the banner. */
	static void reload(BannerCore core) {
		core.bannerView.reload();
	}
}
