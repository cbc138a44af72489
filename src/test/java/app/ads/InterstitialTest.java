package app.ads;

import static app.ads.AppCase.drain;
import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import android.webkit.WebView;

import com.adsmogo.adapters.api.BaiDuInterstitialApiAdapter;
import com.adsmogo.adapters.api.BeiJingMobileInterstitialApiAdapter;
import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.adview.ShowFullScreenDialog;
import com.adsmogo.adview.ShowInfoDialog;
import com.adsmogo.controller.service.UpdateService;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.interstitial.i;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import stubserver.StubServer;

/** The library's interstitial, created by an embedding app for its app id. */
@RunWith(HostRunner.class)
public class InterstitialTest {
	private StubServer server;
	private ActivityController<Activity> controller;
	private Activity activity;

	@Before
	public void start() throws Exception {
		server = StubServer.start(new File("stubs/web"), 80);
		controller = Robolectric.buildActivity(Activity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		controller.pause().stop().destroy();
		server.stop();
	}

	/**
	 * Substring match over every request line received so far.
	 */
	private boolean requested(String part) {
		return server.requests().stream().anyMatch(line -> line.contains(part));
	}

	@Test
	public void fullScreenAdRotatesPastAFailedSourceCountsATapAndClosesByButtonAndBack() throws Exception {
		AdsMogoInterstitialCore core = new AdsMogoInterstitialCore(activity, "itst-full", AdsMogoInterstitialCore.FULLSCREEN);
		// All three sources are asked before the third one's adapter is made ready.
		idleUntil(() -> core.ready != null);
		assertTrue(requested("GET adsmogo.example/itst/custom/i0?type=17"));
		assertTrue(requested("GET adsmogo.example/itst/s2s/gone"));
		assertTrue(requested("GET adsmogo.example/itst/bj?key=mogo&plat=3&appid=toys"));
		BeiJingMobileInterstitialApiAdapter adapter = (BeiJingMobileInterstitialApiAdapter) core.ready;

		assertTrue(core.showInterstitialAd());
		ShadowLooper.idleMainLooper();
		ShowFullScreenDialog shown = adapter.dialog.dialog;
		assertTrue(shown.dialog.isShowing());
		// The ad's page is the first child of the close button's parent.
		WebView page = (WebView) ((ViewGroup) shown.close.getParent()).getChildAt(0);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<a href='http://toyshop.example/'>"));
		// A show is counted twice: once on the count endpoint and once on the ad's own shown URL.
		idleUntil(() -> requested("nid=i2&type=16&count=show") && requested("/itst/shown?ad=toys"));
		assertTrue(requested("/itst/shown?ad=toys"));

		// Two taps on the link must open one activity and send one click count.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://toyshop.example/");
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://toyshop.example/");
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://toyshop.example/", opened.getDataString());
		assertNull(shadowOf(activity).getNextStartedActivity());
		idleUntil(() -> requested("nid=i2&type=16&count=click"));
		// Runs all the scheduler's queued work first, so a late second click count would be
		// counted too.
		drain(core.getScheduler());
		assertEquals(1, server.requests().stream().filter(line -> line.contains("count=click")).count());

		shown.close.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(shown.dialog.isShowing());
		assertNull(core.showing);

		// A second core for the same id is closed with back, which must clear showing as well.
		AdsMogoInterstitialCore again = new AdsMogoInterstitialCore(activity, "itst-full", AdsMogoInterstitialCore.FULLSCREEN);
		idleUntil(() -> again.ready != null);
		again.showInterstitialAd();
		ShadowLooper.idleMainLooper();
		ShowFullScreenDialog second = ((BeiJingMobileInterstitialApiAdapter) again.showing).dialog.dialog;
		second.dialog.onBackPressed();
		ShadowLooper.idleMainLooper();
		assertFalse(second.dialog.isShowing());
		assertNull(again.showing);
	}

	@Test
	public void imageAdInItsDialogOpensAndLogsATapAndClosesByItsMark() throws Exception {
		AdsMogoInterstitialCore core = new AdsMogoInterstitialCore(activity, "itst-info", AdsMogoInterstitialCore.FULLSCREEN);
		idleUntil(() -> core.ready != null);
		BaiDuInterstitialApiAdapter adapter = (BaiDuInterstitialApiAdapter) core.ready;
		core.showInterstitialAd();
		ShadowLooper.idleMainLooper();
		ShowInfoDialog shown = adapter.dialog;
		assertTrue(shown.dialog.isShowing());
		assertEquals("Picture books for bedtime", shown.text.getText().toString());

		tap(shown.text);
		assertEquals("http://bookshop.example/", shadowOf(activity).getNextStartedActivity().getDataString());
		idleUntil(() -> requested("nid=i3&type=15&count=click") && requested("/itst/clicked?ad=books"));
		assertTrue(requested("/itst/clicked?ad=books"));

		tap(shown.close);
		assertFalse(shown.dialog.isShowing());
		assertNull(core.showing);
	}

	@Test
	public void ownAdOffersItsAppForDownloadOnATap() throws Exception {
		AdsMogoInterstitialCore core = new AdsMogoInterstitialCore(activity, "itst-own", AdsMogoInterstitialCore.FULLSCREEN);
		idleUntil(() -> core.ready != null);
		PublicCustomInterstitialAdapter adapter = (PublicCustomInterstitialAdapter) core.ready;
		core.showInterstitialAd();
		ShadowLooper.idleMainLooper();
		WebView page = (WebView) ((ViewGroup) adapter.dialog.dialog.close.getParent()).getChildAt(0);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("src='http://adsmogo.example/itst/toyapp.png'"));
		idleUntil(() -> requested("/itst/shown?ad=toyapp"));
		assertTrue(requested("/itst/shown?ad=toyapp"));

		// The apk link first asks for confirmation; the positive button starts the update service
		// with the link and the ad's downloaded URL, counts a click and closes the dialog.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://adsmogo.example/apk/toys.apk");
		AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent download = shadowOf(activity).getNextStartedService();
		assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
		assertEquals("http://adsmogo.example/apk/toys.apk", download.getStringExtra("mogo_link"));
		assertEquals("http://adsmogo.example/itst/downloaded?ad=toyapp", download.getStringExtra("durl"));
		idleUntil(() -> requested("nid=toyapp&type=17&count=click"));
		assertTrue(requested("nid=toyapp&type=17&count=click"));
		assertFalse(adapter.dialog.dialog.dialog.isShowing());
		assertNull(core.showing);
	}

	@Test
	public void ownVideoCountsDownAndATapOpensItsLinkCountedOnce() throws Exception {
		// Mode 0 here rather than FULLSCREEN.
		AdsMogoInterstitialCore core = new AdsMogoInterstitialCore(activity, "itst-video", 0);
		idleUntil(() -> core.ready != null);
		PublicCustomInterstitialAdapter adapter = (PublicCustomInterstitialAdapter) core.ready;
		core.showInterstitialAd();
		ShadowLooper.idleMainLooper();
		VideoView video = PublicCustomInterstitialAdapter.b(adapter);
		assertEquals("http://adsmogo.example/video/story7.mp4", shadowOf(video).getVideoPath());
		// The label's count is derived from this 15000 ms duration as 15 seconds.
		shadowOf(video).setDuration(15000);
		TextView label = PublicCustomInterstitialAdapter.a(adapter);
		idleUntil(() -> label.getVisibility() == View.VISIBLE);
		assertEquals("剩余时间:15秒", label.getText().toString());

		tap(video);
		Intent landing = shadowOf(activity).getNextStartedActivity();
		// A second started activity would mean the tap opened its link twice.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(AdsMogoWebView.class.getName(), landing.getComponent().getClassName());
		assertEquals("http://toyshop.example/video", landing.getStringExtra("link"));
		// The landing screen is built and run so that its work happens before the click count is
		// checked, then destroyed.
		ActivityController<AdsMogoWebView> page = Robolectric.buildActivity(AdsMogoWebView.class, landing).setup();
		idleUntil(() -> requested("nid=toyvideo&type=17&count=click"));
		drain(core.getScheduler());
		page.pause().stop().destroy();
		assertEquals(1, server.requests().stream().filter(line -> line.contains("nid=toyvideo&type=17&count=click")).count());

		// With its activity gone, a tap opens nothing.
		core.getActivityReference().clear();
		tap(video);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void serverVideoPlaysInTheVideoPageWhichFindsItsAdapter() throws Exception {
		AdsMogoInterstitialCore core = new AdsMogoInterstitialCore(activity, "itst-s2s", 0);
		idleUntil(() -> core.ready != null);
		assertEquals(1, core.ready.getRation().isVideo);
		core.showInterstitialAd();
		ShadowLooper.idleMainLooper();
		Intent video = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdsMogoWebView.class.getName(), video.getComponent().getClassName());
		assertEquals("http://adsmogo.example/video/story7.mp4", video.getStringExtra("video"));
		// The video page finds its adapter through the key it is given, and the key must map to
		// the showing adapter.
		assertEquals(core.showing, i.b().get(video.getStringExtra("sendClickSingleton")));
	}

	/**
	 * Down and up share one time and the point (1, 1), so the view gets a tap inside its bounds
	 * with no movement in between.
	 */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}
}
