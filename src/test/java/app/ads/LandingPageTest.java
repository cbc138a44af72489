package app.ads;

import static app.ads.AppCase.drain;
import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.adview.V;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.interstitial.i;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The library's in-app landing page and video interstitial, opened as its adapters open them. */
@RunWith(HostRunner.class)
public class LandingPageTest {
	/**
	 * Only openVideo starts the server, so stop() checks for null. The other tests never set it.
	 */
	private StubServer server;
	private AdsMogoInterstitialCore core;
	/**
	 * Every screen that a test built and set up, in start order. stop() ends each of them after
	 * the test.
	 */
	private final List<ActivityController<?>> started = new ArrayList<>();

	@After
	public void stop() {
		// Each screen is taken through pause, stop and destroy so that none of them lives on into
		// the next test.
		for (ActivityController<?> screen : started)
			screen.pause().stop().destroy();
		if (server != null)
			server.stop();
	}

	/**
	 * The target class is set here, so callers pass only the extras that an adapter would put in
	 * the intent.
	 */
	private AdsMogoWebView open(Intent intent) {
		intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), AdsMogoWebView.class);
		return started(Robolectric.buildActivity(AdsMogoWebView.class, intent)).get();
	}

	private <T extends Activity> ActivityController<T> started(ActivityController<T> screen) {
		started.add(screen.setup());
		return screen;
	}

	private static WebView web(AdsMogoWebView page) {
		// The WebView is found by position: it is child 1 of the parent of page.b. If that layout
		// order changes, this cast fails.
		return (WebView) ((android.view.ViewGroup) page.b.getParent()).getChildAt(1);
	}

	@Test
	public void landingPageShowsProgressOpensOtherLinksOutsideAndTimesOut() throws Exception {
		AdsMogoWebView page = open(new Intent().putExtra("link", "http://ad.example/landing.html"));
		WebView web = web(page);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://ad.example/landing.html", shadow.getLastLoadedUrl());
		// A partial progress of 40 must leave page.b visible with that value.
		shadow.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, page.b.getVisibility());
		assertEquals(40, page.b.getProgress());

		// false leaves the http link to the WebView. true means the page opened the market link as
		// an outside activity.
		assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://ad.example/next.html"));
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=x"));
		assertEquals("market://details?id=x", shadowOf(page).getNextStartedActivity().getDataString());

		// The timeout task is run directly rather than after its delay. Its toast shows up
		// asynchronously, so the test idles until it exists.
		new WebViewTimeoutTask(page).run();
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("网络超时，请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, page.b.getVisibility());
		// Once the timeout has hidden page.b, later progress must not show it again.
		shadow.getWebChromeClient().onProgressChanged(web, 60);
		assertEquals(View.GONE, page.b.getVisibility());
	}

	@Test
	public void creativePageHandsMailSmsAndPhoneLinksToTheirApps() {
		// isopenweb with browserurl opens the creative page. There, http links are loaded by the
		// page itself instead of being left to the WebView.
		AdsMogoWebView page = open(new Intent().putExtra("isopenweb", true).putExtra("browserurl", "http://ad.example/rich.html"));
		WebView web = web(page);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://ad.example/rich.html", shadow.getLastLoadedUrl());

		// true here means the page loaded the link itself, sending the previous URL as the
		// Referer.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://ad.example/two.html"));
		assertEquals("http://ad.example/two.html", shadow.getLastLoadedUrl());
		assertEquals("http://ad.example/rich.html", shadow.getLastAdditionalHttpHeaders().get("Referer"));

		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "mailto:ads@ad.example?subject=Hi");
		Intent mail = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "ads@ad.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "sms:10086?body=TD");
		Intent sms = shadowOf(page).getNextStartedActivity();
		assertEquals("10086", sms.getStringExtra("address"));
		assertEquals("TD", sms.getStringExtra("sms_body"));

		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
		Intent tel = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, tel.getAction());
		assertEquals("tel:10086", tel.getDataString());
	}

	private static File cachedVideo() throws Exception {
		// An empty file is enough, because only its path and existence matter. The error test
		// checks that the file is deleted.
		File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "ad.mp4");
		new FileOutputStream(file).close();
		return file;
	}

	/** The server interstitial's video page, opened as the adapter that the core starts opens it; the file is its cached video. */
	private AdsMogoWebView openVideo(File file) throws Exception {
		// requests() reads this server's log, so the show and click counts are checked against
		// what reached it.
		server = StubServer.start(new File("stubs/web"), 80);
		Activity activity = started(Robolectric.buildActivity(Activity.class)).get();
		core = new AdsMogoInterstitialCore(activity, "itst-s2s", 0);
		// Showing before the core has an ad ready would start no adapter activity.
		idleUntil(() -> core.ready != null);
		core.showInterstitialAd();
		ShadowLooper.idleMainLooper();
		// The adapter's activity intent is reused, with the cached video path added.
		return open(shadowOf(activity).getNextStartedActivity().putExtra("video", file.getPath()));
	}

	private long requests(String text) {
		// Counts the logged requests whose line contains the text, so a duplicate report raises
		// the count.
		return server.requests().stream().filter(line -> line.contains(text)).count();
	}

	@Test
	public void videoPlaysCountsItsShowAfterASecondOneClickForTwoTapsAndClosesAtTheEnd() throws Exception {
		AdsMogoWebView page = openVideo(cachedVideo());
		AdsMogoAdapter adapter = core.showing;
		String key = AdsMogoWebView.y(page);
		V video = AdsMogoWebView.p(page);
		ShadowVideoView shadow = shadowOf(video);
		// The duration is 15900 ms. On completion videoplaytime reads "15": whole seconds, 15.9
		// cut down to 15.
		shadow.setDuration(15900);
		// Draining the scheduler before onPrepared shows that nothing is counted before playback
		// starts.
		drain(core.getScheduler());
		assertEquals(0, requests("count=show"));
		shadow.getOnPreparedListener().onPrepared(null);
		assertTrue(video.isPlaying());
		long now = SystemClock.uptimeMillis();
		// Two taps, each a down and an up, must yield exactly one click report.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			video.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
		idleUntil(() -> requests("count=show") > 0 && requests("count=click") > 0);
		// A second drain runs any further scheduled reports, so a duplicate show or click would
		// fail the exact counts below.
		drain(core.getScheduler());
		assertEquals(1, requests("nid=s2s&type=18&count=show"));
		assertEquals(1, requests("nid=s2s&type=18&count=click"));

		// Completion ends the ad. It records the play time and end flag, finishes the page, drops
		// the key from i.b() and clears core.showing.
		shadow.getOnCompletionListener().onCompletion(new MediaPlayer());
		assertEquals("15", adapter.getRation().videoplaytime);
		assertEquals(1, adapter.getRation().videoend);
		assertTrue(page.isFinishing());
		assertNull(AdsMogoWebView.p(page));
		assertFalse(i.b().containsKey(key));
		assertNull(core.showing);
	}

	@Test
	public void videoErrorClosesTheAdAndDeletesTheCachedFile() throws Exception {
		File file = cachedVideo();
		AdsMogoWebView page = openVideo(file);
		String key = AdsMogoWebView.y(page);
		// A playback error ends the ad the same way. The cached file is removed asynchronously,
		// hence the wait.
		shadowOf(AdsMogoWebView.p(page)).getOnErrorListener().onError(null, 1, 0);
		assertTrue(page.isFinishing());
		assertNull(core.showing);
		assertFalse(i.b().containsKey(key));
		idleUntil(() -> !file.exists());
		assertFalse(file.exists());
	}
}
