package app.ads;

import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.ycm.android.ads.api.AdInterstitial;
import com.adsmogo.ycm.android.ads.views.ItstDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

public class YcmInterstitialTest extends YcmCase {
	/**
	 * This returns after the first event, "received" or "failed", without asserting which one.
	 */
	private AdInterstitial interstitial(String id) throws InterruptedException {
		AdInterstitial ad = new AdInterstitial(activity, id);
		ad.setAdListener(new AdInterstitial.AdInterstitialListener() {
			public void onClickItst() { events.add("click"); }
			public void onCloseItst() { events.add("close"); }
			public void onDisplayItst() { events.add("display"); }
			public void onFailedToReceiveItstAd() { events.add("failed"); }
			public void onReceivedItstAd() { events.add("received"); }
		});
		ad.loadAd();
		idleUntil(() -> !events.isEmpty());
		return ad;
	}

	private void tracked(String query) throws InterruptedException {
		// The request must be seen exactly once. A repeated track fails, and so does any other
		// request that contains the query.
		idleUntil(() -> requests(query) == 1);
		assertEquals(query, 1, requests(query));
	}

	@Test
	public void interstitialShowsTracksOpensItsLinksAndCloses() throws Exception {
		interstitial("img").showAd();
		// The indices that follow rely on this order: click is event 2 and close is event 3.
		assertEquals(List.of("received", "display"), events);
		ItstDialog dialog = (ItstDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		tracked("/ycm/track?type=65");
		tracked("/ycm/thd/show");

		// A touch on an image ad clicks and opens its link.
		dialog.mWebView.dispatchTouchEvent(down(120, 45));
		assertEquals("click", events.get(2));
		ShadowApplication app = shadowOf(activity.getApplication());
		assertEquals("http://ycm.example/ycm/landing.html", app.getNextStartedActivity().getDataString());
		// Only the prefix of dts is matched, because its value changes from run to run.
		tracked("/ycm/track?type=66&pst=120.0%2C45.0&dts=");

		// The creative's script: a track, sensor support, its landing page opened and closed, its own close.
		script(dialog.mWebView, "sdk", "actevt", "70");
		tracked("/ycm/track?type=70");
		script(dialog.mWebView, "sdk", "supports");
		// The answer to "supports" is loaded into the page by posted work, so the looper runs
		// before the URL is read.
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(dialog.mWebView).getLastLoadedUrl().contains("'action':'supports'"));
		// The script passes the URL percent-encoded; the started intent carries it decoded.
		script(dialog.mWebView, "sdk", "openweb", "http%3A%2F%2Fycm.example%2Fycm%2Fpage.html");
		Intent page = app.getNextStartedActivity();
		assertEquals(AdsMogoWebView.class.getName(), page.getComponent().getClassName());
		assertEquals("http://ycm.example/ycm/page.html", page.getStringExtra("browserurl"));
		// The landing activity is built from the started intent so that "closeweb" has an activity
		// to finish.
		ActivityController<AdsMogoWebView> landing = Robolectric.buildActivity(AdsMogoWebView.class, page).setup();
		script(dialog.mWebView, "sdk", "closeweb", "");
		assertTrue(landing.get().isFinishing());
		landing.destroy();
		tracked("/ycm/track?type=263");
		// A click URL with a stray percent sign clicks through the ad's own link; a link that no app opens is dropped.
		script(dialog.mWebView, "sdk", "adClick", "100%");
		assertEquals("http://ycm.example/ycm/landing.html", app.getNextStartedActivity().getDataString());
		// With checks on, an intent that no activity resolves throws ActivityNotFoundException
		// instead of being recorded. The checks are turned off again below so later starts are
		// recorded.
		app.checkActivities(true);
		script(dialog.mWebView, "sdk", "openbysystem", "{\"url\":\"nosuch:page\"}");
		assertNull(app.getNextStartedActivity());
		app.checkActivities(false);
		script(dialog.mWebView, "mraid", "close");
		// Lets the posted dismiss run before the dialog is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals("close", events.get(3));
		tracked("/ycm/track?type=72");

		// Cleared so that "failed" is the only event of the second ad.
		events.clear();
		interstitial("none");
		assertEquals(List.of("failed"), events);
	}
}
