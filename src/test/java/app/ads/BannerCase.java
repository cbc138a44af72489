package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.adsmogo.adview.AdsMogoLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;

import stubserver.StubServer;

/** The app with the ad servers up: the player's banner and what its requests sent. */
public abstract class BannerCase extends AppCase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected StubServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	/** The ad servers are up before the app starts: its player's banner fetches its configuration. */
	@Override
	protected void start() {
		try {
			if (server == null)
				server = StubServer.start(new File("stubs/web"), 80);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		super.start();
	}

	/** Plays a video: the player shows its banner. */
	protected AdsMogoLayout playWithBanner() {
		menu.myStoryPage.gushiView.items.get(0).performClick();
		return activity.videoPlayer.mogoAdLayout;
	}

	protected boolean requested(String part) {
		for (String line : server.requests())
			if (line.contains(part))
				return true;
		return false;
	}

	protected static String page(AdsMogoLayout layout) {
		return shadowOf((WebView) layout.getChildAt(0)).getLastLoadDataWithBaseURL().data;
	}
}
