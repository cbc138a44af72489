package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.adsmogo.adapters.api.AXdXwXoApiAdapter;
import com.adsmogo.adapters.api.BeiJingMobileApiAdapter;
import com.adsmogo.adview.AdsMogoLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each banner network's adapter in the player's banner: its request from the ration's key, its
 * reply shown, a tap counted and opened, and a refused request handing on to the next ration.
 */
public class BannerAdaptersTest extends BannerCase {
	private AdsMogoLayout layout;

	/** The banner shows its first ration, then the rotation timer moves it to the ration at index. */
	private void rotateTo(int index) throws InterruptedException {
		layout = playWithBanner();
		idleUntil(() -> layout.getChildCount() > 0);
		new CoreRotateTimerTask(layout.a, index).run();
	}

	/** Waits until the banner shows only the view. */
	private void waitShown(View view) throws InterruptedException {
		idleUntil(() -> layout.getChildCount() == 1 && layout.getChildAt(0) == view);
		assertSame(view, layout.getChildAt(0));
	}

	private WebView waitShown(String text) throws InterruptedException {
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
		shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
	}

	/** With the ad servers answering nothing, the ration at index hands on to the next one. */
	private void refusedHandsOnTo(int index, String nextRequest) throws Exception {
		serveNothing();
		new CoreRotateTimerTask(layout.a, index).run();
		waitRequested(nextRequest);
	}

	@Test
	public void apiBannerLoadsItsPagePingsItsBeaconsAndOpensOnTouch() throws Exception {
		rotateTo(2);
		idleUntil(() -> layout.a.pending instanceof AXdXwXoApiAdapter
				&& shadowOf(((AXdXwXoApiAdapter) layout.a.pending).webView).getLastLoadDataWithBaseURL() != null);
		assertTrue(requested("GET adnet.example/adnet/AXdXwXoApiAdapter/zoo"));
		WebView view = ((AXdXwXoApiAdapter) layout.a.pending).webView;
		shadowOf(view).getWebViewClient().onPageFinished(view, null);
		waitShown(view);
		assertTrue(page(layout).contains("Zoo: see the lions"));
		waitRequested("GET adnet.example/adnet/beacon?ad=z1");
		waitRequested("nid=n3&type=2&count=show");

		touch(view, MotionEvent.ACTION_DOWN);
		opened("http://zoo.example/tickets");
		waitRequested("nid=n3&type=2&count=click");

		refusedHandsOnTo(2, "GET adnet.example/adnet/APIAdapter/aquarium");
	}

	@Test
	public void ownApiBannerShowsItsReplyAndCountsAtItsServer() throws Exception {
		rotateTo(3);
		WebView view = waitShown("Aquarium: meet the turtles");
		assertTrue(requested("GET adnet.example/adnet/APIAdapter/aquarium"));
		waitRequested("GET adnet.example/adnet/APIAdapter/count?appid=aquarium&adid=a1&type=show");

		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://aquarium.example/");
		opened("http://aquarium.example/visit");
		waitRequested("GET adnet.example/adnet/APIAdapter/count?appid=aquarium&adid=a1&type=click");
		waitRequested("nid=n4&type=3&count=click");

		refusedHandsOnTo(3, "GET adnet.example/adnet/LXmXMXoXbAPIAdapter/circus");
	}

	@Test
	public void urlBannerFetchesOffTheMainThreadAndOpensItsLink() throws Exception {
		rotateTo(4);
		WebView view = waitShown("Circus: clowns on Sunday");
		assertTrue(requested("GET adnet.example/adnet/LXmXMXoXbAPIAdapter/circus"));
		waitRequested("nid=n5&type=4&count=show");

		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://circus.example/");
		opened("http://circus.example/shows");
		waitRequested("nid=n5&type=4&count=click");

		refusedHandsOnTo(4, "GET adnet.example/adnet/FXrXaXcXtXaXlAdapter/museum");
	}

	@Test
	public void pageBannerAsksBeforeItOpensItsLink() throws Exception {
		rotateTo(5);
		idleUntil(() -> layout.getChildCount() == 1 && shadowOf((WebView) layout.getChildAt(0)).getLastLoadedUrl() != null);
		WebView view = (WebView) layout.getChildAt(0);
		assertEquals("http://adnet.example/adnet/FXrXaXcXtXaXlAdapter/museum.html", shadowOf(view).getLastLoadedUrl());
		assertTrue(requested("GET adnet.example/adnet/FXrXaXcXtXaXlAdapter/museum"));

		touch(view, MotionEvent.ACTION_UP);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		touch(view, MotionEvent.ACTION_UP);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		opened("http://museum.example/dinosaurs");
		waitRequested("nid=n6&type=5&count=click");

		refusedHandsOnTo(5, "GET adnet.example/adnet/AXdXuXuAdapter/park");
	}

	@Test
	public void keyPairBannerReportsItsEvents() throws Exception {
		rotateTo(6);
		WebView view = waitShown("Park: new swings");
		assertTrue(requested("GET adnet.example/adnet/AXdXuXuAdapter/park"));
		waitRequested("POST adnet.example/adnet/AXdXuXuAdapter/event appid=park&appsecret=s3cret&adid=p1&evttype=show");

		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://park.example/");
		opened("http://park.example/map");
		waitRequested("evttype=click");
		waitRequested("nid=n7&type=6&count=click");

		refusedHandsOnTo(6, "GET adnet.example/adnet/BeiJingMobileApiAdapter/api?key=YOUR_PRIVATE_KEY&plat=3&appid=farm");
	}

	@Test
	public void signedBannerShowsWhenItsImageLoadsAndCountsTheDisplay() throws Exception {
		rotateTo(7);
		idleUntil(() -> layout.a.pending instanceof BeiJingMobileApiAdapter
				&& BeiJingMobileApiAdapter.e((BeiJingMobileApiAdapter) layout.a.pending) != null);
		assertTrue(requested("&aw=320&ah=50&"));
		WebView view = (WebView) BeiJingMobileApiAdapter.e((BeiJingMobileApiAdapter) layout.a.pending);
		String html = shadowOf(view).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<a href='http://farm.example/'><img"));
		assertTrue(html.contains("src='http://adnet.example/adnet/BeiJingMobileApiAdapter/farm.png'"));
		Object bridge = shadowOf(view).getJavascriptInterface("javaScriptInterface");
		java.lang.reflect.Method onload = bridge.getClass().getMethod("adsmogoImageOnload");
		onload.setAccessible(true);
		onload.invoke(bridge);
		waitShown(view);
		waitRequested("GET adnet.example/adnet/BeiJingMobileApiAdapter/shown?ad=f1");
		waitRequested("nid=n8&type=7&count=show");

		touch(view, MotionEvent.ACTION_DOWN);
		opened("http://farm.example/");
		waitRequested("nid=n8&type=7&count=click");

		refusedHandsOnTo(7, "GET adfonic.net/ad/toyshop");
	}
}
