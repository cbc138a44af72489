package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.adsmogo.adapters.api.BeiJingMobileApiAdapter;
import com.adsmogo.adapters.api.PublicCustomAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.controller.service.UpdateService;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.mriad.view.AdsMogoRMWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * The networks' banner adapters in the player's banner: each request from its ration's key, its
 * reply shown, a tap counted and opened, and a refused or empty reply handing on to the next ration.
 */
@Config(shadows = BannerAdaptersTest.LoadingWebView.class)
public class BannerAdaptersTest extends BannerCase {
	/** A web view whose page has loaded as soon as it is given. */
	@Implements(WebView.class)
	public static class LoadingWebView extends ShadowWebView {
		@RealObject
		WebView real;

		@Implementation
		@Override
		protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
			// The page counts as loaded the moment it is given, so adapters waiting on
			// onPageFinished go on at once. Without a client, no callback is made.
			super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
			if (getWebViewClient() != null)
				getWebViewClient().onPageFinished(real, baseUrl);
		}
	}

	private static int indexOf(AdsMogoLayout layout, String nid) {
		List<Ration> rations = layout.getAdsMogoConfigCenter().adsMogoConfigDataList.getCurConfigData().rations;
		int index = 0;
		// A nid missing from the rations runs past the end and throws IndexOutOfBoundsException.
		while (!rations.get(index).nid.equals(nid))
			index++;
		return index;
	}

	/** The banner shows its first ad, then the rotation timer moves it to the ration nid. */
	private AdsMogoLayout rotateTo(String nid) throws InterruptedException {
		AdsMogoLayout layout = playWithBanner();
		idleUntil(() -> layout.getChildCount() > 0);
		// Runs the rotation on this thread at once instead of waiting for the timer.
		new CoreRotateTimerTask(layout.a, indexOf(layout, nid)).run();
		return layout;
	}

	/** Waits until the banner shows only a page with the text. */
	private WebView waitShown(AdsMogoLayout layout, String text) throws InterruptedException {
		// Exactly one child means the previous ad has been removed, not just covered.
		idleUntil(() -> layout.getChildCount() == 1 && page(layout).contains(text));
		assertTrue(page(layout).contains(text));
		return (WebView) layout.getChildAt(0);
	}

	private void waitRequested(String part) throws InterruptedException {
		idleUntil(() -> requested(part));
		assertTrue(part, requested(part));
	}

	private void opened(String link) {
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(link, opened.getDataString());
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// Calls the view's touch listener directly, at (5, 5), without going through view
		// dispatch.
		shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(now, now, action, 5, 5, 0));
	}

	/** With the ad servers answering nothing, the ration nid hands on to the next one. */
	private void refusedHandsOnTo(AdsMogoLayout layout, String nid, String nextRequest) throws Exception {
		// From here on, every request reaches a server serving an empty folder.
		serveNothing();
		new CoreRotateTimerTask(layout.a, indexOf(layout, nid)).run();
		waitRequested(nextRequest);
	}

	/**
	 * The banner shows its first ad, then the refused ration nid is dispatched: the ration after it
	 * shows its ad in the banner and is counted.
	 */
	private AdsMogoLayout afterRefusal(String nid) throws Exception {
		AdsMogoLayout layout = playWithBanner();
		idleUntil(() -> layout.getChildCount() > 0);
		View first = layout.getChildAt(0);
		int index = indexOf(layout, nid);
		// The ration after nid takes over, so nid must not be the last ration.
		Ration next = layout.getAdsMogoConfigCenter().adsMogoConfigDataList.getCurConfigData().rations.get(index + 1);
		AdsMogoCore.a(layout.a, index);
		String shown = "nid=" + next.nid + "&type=" + next.type + "&count=show";
		// The child must differ from the first ad, so that a leftover first ad is not mistaken for
		// the next ration's.
		idleUntil(() -> layout.getChildCount() == 1 && layout.getChildAt(0) != first && requested(shown));
		assertTrue(requested(shown));
		assertEquals(1, layout.getChildCount());
		return layout;
	}

	private void clicked(String nid) throws Exception {
		idleUntil(() -> requested("nid=" + nid + "&count=click"));
		assertTrue(requested("nid=" + nid + "&count=click"));
	}

	private static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// Unlike the two-argument touch, this goes through dispatchTouchEvent, so the view's own
		// touch handling runs.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	/** A link of the ad's page opens in the browser and the click is counted. */
	private void opensInBrowser(AdsMogoLayout layout, String url, String nid) throws Exception {
		WebView view = (WebView) layout.getChildAt(0);
		// True means the client handled the link itself rather than loading it in the view.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
		clicked(nid);
	}

	@Test
	public void publicCustomShowsItsImagePingsItsUrlsAndDownloadsItsAppWhenAsked() throws Exception {
		AdsMogoLayout layout = afterRefusal("n8x");
		assertTrue(requested("GET adsmogo.example/custom/n8x?type=8"));
		assertTrue(requested("GET adsmogo.example/custom/whistle.png"));
		ImageView image = (ImageView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
		assertEquals(64, image.getDrawable().getIntrinsicWidth());
		idleUntil(() -> requested("GET adsmogo.example/custom/shown?ad=n8"));
		assertTrue(requested("GET adsmogo.example/custom/shown?ad=n8"));
		touch(image);
		// The app download starts only once the dialog is confirmed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Other services are started along with it, so they are skipped. If UpdateService never
		// appears, a null intent ends the loop with a NullPointerException.
		Intent download = shadowOf(activity).getNextStartedService();
		while (!download.getComponent().getClassName().equals(UpdateService.class.getName()))
			download = shadowOf(activity).getNextStartedService();
		assertEquals("http://adsmogo.example/apk/whistle.apk", download.getStringExtra("mogo_link"));
		assertEquals("com.example.whistle", download.getStringExtra("pkg"));
		// Matches "nid=n8&type=8&count=click".
		clicked("n8&type=8");
		idleUntil(() -> requested("GET adsmogo.example/custom/clicked?ad=n8"));
		assertTrue(requested("GET adsmogo.example/custom/clicked?ad=n8"));
	}

	@Test
	public void publicCustomCoverOfAdType16CountsATapAndShowsTheCloseButton() throws Exception {
		AdsMogoLayout layout = playWithBanner();
		idleUntil(() -> layout.getChildCount() > 0);
		// The ad type is set before the rotation, so the ration is requested for that type.
		layout.getAdsMogoConfigCenter().setAdType(16);
		new CoreRotateTimerTask(layout.a, indexOf(layout, "n8")).run();
		// The cover must already hang two levels below the banner, or the tap below would not
		// reach a shown cover.
		idleUntil(() -> layout.a.pending instanceof PublicCustomAdapter && PublicCustomAdapter.h((PublicCustomAdapter) layout.a.pending) != null
				&& PublicCustomAdapter.h((PublicCustomAdapter) layout.a.pending).getParent().getParent() == layout);
		PublicCustomAdapter adapter = (PublicCustomAdapter) layout.a.pending;
		View cover = PublicCustomAdapter.h(adapter);
		assertSame(layout, cover.getParent().getParent());
		touch(cover);
		assertEquals("/1?", adapter.getRation().cc);
		assertEquals(View.GONE, cover.getVisibility());
		// The close button is the banner's last child.
		View close = layout.getChildAt(layout.getChildCount() - 1);
		assertEquals(View.VISIBLE, close.getVisibility());
		// The tap on the cover asks first, and the click is counted only after the dialog is
		// confirmed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		clicked("n8&type=8");
		close.performClick();
		assertEquals(View.GONE, layout.getVisibility());
	}

	@Test
	public void leadboltShowsItsPageAndOpensItsLinksOnTheLandingPage() throws Exception {
		AdsMogoLayout layout = afterRefusal("n9x");
		assertTrue(requested("GET leadbolt.example/leadbolt/empty?secret=s9&ip="));
		assertTrue(requested("GET leadbolt.example/leadbolt/kites?secret=s9&ip="));
		assertTrue(page(layout).contains("Kite shop"));
		WebView view = (WebView) layout.getChildAt(0);
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://kites.example/"));
		Intent landing = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdsMogoWebView.class.getName(), landing.getComponent().getClassName());
		assertEquals("http://kites.example/", landing.getStringExtra("link"));
		// The landing page is started from the intent and destroyed at the end, so it does not
		// outlive the test.
		ActivityController<AdsMogoWebView> page = Robolectric.buildActivity(AdsMogoWebView.class, landing).setup();
		clicked("n9&type=9");
		page.pause().stop().destroy();
	}

	@Test
	public void mobFoxShowsTheFetchedPageAndOpensItsLinksInTheBrowser() throws Exception {
		AdsMogoLayout layout = afterRefusal("n10x");
		assertTrue(requested("GET mobfox.example/mobfox/empty"));
		assertTrue(requested("GET mobfox.example/mobfox/puzzles"));
		assertTrue(page(layout).contains("Puzzle shop"));
		opensInBrowser(layout, "http://puzzles.example/", "n10&type=10");
	}

	@Test
	public void mojivaRefusesInvalidParamsAndShowsItsPage() throws Exception {
		AdsMogoLayout layout = afterRefusal("n11x");
		assertTrue(requested("GET mojiva.example/mojiva/invalid?ip="));
		assertTrue(requested("GET mojiva.example/mojiva/crayons?ip="));
		assertTrue(page(layout).contains("Crayon shop"));
		opensInBrowser(layout, "http://crayons.example/", "n11&type=11");
	}

	@Test
	public void smaatoRefusesAPageWithoutImageAndShowsItsImageAd() throws Exception {
		AdsMogoLayout layout = afterRefusal("n12x");
		assertTrue(requested("GET smaato.example/smaato/textonly?pub=p12&ua="));
		assertTrue(requested("GET smaato.example/smaato/balloons?pub=p12&ua="));
		assertTrue(page(layout).contains("balloon.png"));
		opensInBrowser(layout, "http://balloons.example/", "n12&type=12");
	}

	@Test
	public void s2sShowsItsRichMediaPageAndDownloadsItsAppWhenAsked() throws Exception {
		AdsMogoLayout layout = afterRefusal("n13x");
		assertTrue(requested("GET adsmogo.example/mogo/s2s/none"));
		assertTrue(requested("GET adsmogo.example/mogo/s2s/drums"));
		assertTrue(layout.getChildAt(0) instanceof AdsMogoRMWebView);
		assertTrue(page(layout).contains("Drum kit"));
		touch(layout.getChildAt(0));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent download = shadowOf(activity).getNextStartedService();
		while (!download.getComponent().getClassName().equals(UpdateService.class.getName()))
			download = shadowOf(activity).getNextStartedService();
		assertEquals("http://adsmogo.example/apk/drums.apk", download.getStringExtra("mogo_link"));
		clicked("n13&type=13");
	}

	@Test
	public void anMobShowsItsPageLogsTheShowAndCountsATap() throws Exception {
		AdsMogoLayout layout = afterRefusal("n14x");
		assertTrue(requested("GET anmob.example/anmob/empty"));
		assertTrue(page(layout).contains("Block shop"));
		idleUntil(() -> requested("GET anmob.example/anmob/showlog?sid=s14&adid=a14&ext="));
		assertTrue(requested("GET anmob.example/anmob/showlog?sid=s14&adid=a14&ext="));
		touch(layout.getChildAt(0));
		clicked("n14&type=14");
	}

	@Test
	public void apiBannerLoadsItsPagePingsItsBeaconsAndOpensOnTouch() throws Exception {
		AdsMogoLayout layout = rotateTo("api2");
		WebView view = waitShown(layout, "Zoo: see the lions");
		assertTrue(requested("GET adnet.example/adnet/AXdXwXoApiAdapter/zoo"));
		waitRequested("GET adnet.example/adnet/beacon?ad=z1");
		waitRequested("nid=api2&type=2&count=show");

		// ACTION_DOWN alone opens this ad. The page banner below reacts to ACTION_UP instead.
		touch(view, MotionEvent.ACTION_DOWN);
		opened("http://zoo.example/tickets");
		waitRequested("nid=api2&type=2&count=click");

		refusedHandsOnTo(layout, "api2", "GET adnet.example/adnet/APIAdapter/aquarium");
	}

	@Test
	public void ownApiBannerShowsItsReplyAndCountsAtItsServer() throws Exception {
		AdsMogoLayout layout = rotateTo("api3");
		WebView view = waitShown(layout, "Aquarium: meet the turtles");
		assertTrue(requested("GET adnet.example/adnet/APIAdapter/aquarium"));
		waitRequested("GET adnet.example/adnet/APIAdapter/count?appid=aquarium&adid=a1&type=show");

		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://aquarium.example/");
		opened("http://aquarium.example/visit");
		waitRequested("GET adnet.example/adnet/APIAdapter/count?appid=aquarium&adid=a1&type=click");
		waitRequested("nid=api3&type=3&count=click");

		refusedHandsOnTo(layout, "api3", "GET adnet.example/adnet/LXmXMXoXbAPIAdapter/circus");
	}

	@Test
	public void urlBannerFetchesOffTheMainThreadAndOpensItsLink() throws Exception {
		AdsMogoLayout layout = rotateTo("api4");
		WebView view = waitShown(layout, "Circus: clowns on Sunday");
		assertTrue(requested("GET adnet.example/adnet/LXmXMXoXbAPIAdapter/circus"));
		waitRequested("nid=api4&type=4&count=show");

		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://circus.example/");
		opened("http://circus.example/shows");
		waitRequested("nid=api4&type=4&count=click");

		refusedHandsOnTo(layout, "api4", "GET adnet.example/adnet/FXrXaXcXtXaXlAdapter/museum");
	}

	@Test
	public void pageBannerAsksBeforeItOpensItsLink() throws Exception {
		AdsMogoLayout layout = rotateTo("api5");
		idleUntil(() -> layout.getChildCount() == 1 && shadowOf((WebView) layout.getChildAt(0)).getLastLoadedUrl() != null);
		WebView view = (WebView) layout.getChildAt(0);
		assertEquals("http://adnet.example/adnet/FXrXaXcXtXaXlAdapter/museum.html", shadowOf(view).getLastLoadedUrl());
		assertTrue(requested("GET adnet.example/adnet/FXrXaXcXtXaXlAdapter/museum"));

		touch(view, MotionEvent.ACTION_UP);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Declining the dialog must start no activity. The second tap then accepts it.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(activity).getNextStartedActivity());
		touch(view, MotionEvent.ACTION_UP);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		opened("http://museum.example/dinosaurs");
		waitRequested("nid=api5&type=5&count=click");

		refusedHandsOnTo(layout, "api5", "GET adnet.example/adnet/AXdXuXuAdapter/park");
	}

	@Test
	public void keyPairBannerReportsItsEvents() throws Exception {
		AdsMogoLayout layout = rotateTo("api6");
		WebView view = waitShown(layout, "Park: new swings");
		assertTrue(requested("GET adnet.example/adnet/AXdXuXuAdapter/park"));
		waitRequested("POST adnet.example/adnet/AXdXuXuAdapter/event appid=park&appsecret=s3cret&adid=p1&evttype=show");

		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://park.example/");
		opened("http://park.example/map");
		waitRequested("evttype=click");
		waitRequested("nid=api6&type=6&count=click");

		refusedHandsOnTo(layout, "api6", "GET adnet.example/adnet/BeiJingMobileApiAdapter/api?key=YOUR_PRIVATE_KEY&plat=3&appid=farm");
	}

	@Test
	public void signedBannerShowsWhenItsImageLoadsAndCountsTheDisplay() throws Exception {
		AdsMogoLayout layout = rotateTo("bj7");
		idleUntil(() -> layout.a.pending instanceof BeiJingMobileApiAdapter
				&& BeiJingMobileApiAdapter.e((BeiJingMobileApiAdapter) layout.a.pending) != null);
		// The request carries the banner's size, 320 by 50.
		assertTrue(requested("&aw=320&ah=50&"));
		WebView view = (WebView) BeiJingMobileApiAdapter.e((BeiJingMobileApiAdapter) layout.a.pending);
		String html = shadowOf(view).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<a href='http://farm.example/'><img"));
		assertTrue(html.contains("src='http://adnet.example/adnet/BeiJingMobileApiAdapter/farm.png'"));
		// The page's script would make this call once the image loads. It is made by reflection
		// because the bridge's class is not visible here, and only then is the view put in the
		// banner.
		Object bridge = shadowOf(view).getJavascriptInterface("javaScriptInterface");
		java.lang.reflect.Method onload = bridge.getClass().getMethod("adsmogoImageOnload");
		onload.setAccessible(true);
		onload.invoke(bridge);
		idleUntil(() -> layout.getChildCount() == 1 && layout.getChildAt(0) == view);
		assertSame(view, layout.getChildAt(0));
		waitRequested("GET adnet.example/adnet/BeiJingMobileApiAdapter/shown?ad=f1");
		waitRequested("nid=bj7&type=7&count=show");

		touch(view, MotionEvent.ACTION_DOWN);
		opened("http://farm.example/");
		waitRequested("nid=bj7&type=7&count=click");

		// In an ad space of another type, the image ad takes that space's size.
		layout.getAdsMogoConfigCenter().setAdType(16);
		// The previous adapter is kept, so the wait below only ends on a new one.
		Object banner = layout.a.pending;
		new CoreRotateTimerTask(layout.a, indexOf(layout, "bj7")).run();
		idleUntil(() -> layout.a.pending != banner && layout.a.pending instanceof BeiJingMobileApiAdapter
				&& BeiJingMobileApiAdapter.e((BeiJingMobileApiAdapter) layout.a.pending) != null);
		// Here the request carries 480 by 700 instead of 320 by 50.
		assertTrue(requested("&aw=480&ah=700&"));
		WebView space = (WebView) BeiJingMobileApiAdapter.e((BeiJingMobileApiAdapter) layout.a.pending);
		assertTrue(shadowOf(space).getLastLoadDataWithBaseURL().data.contains(
				"width='480' height='700' src='http://adnet.example/adnet/BeiJingMobileApiAdapter/farm.png'"));
		// The banner type is restored, so the refusal below runs as a banner.
		layout.getAdsMogoConfigCenter().setAdType(2);

		refusedHandsOnTo(layout, "bj7", "GET adfonic.net/ad/toyshop");
	}
}
