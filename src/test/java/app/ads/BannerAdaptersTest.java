package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.controller.service.UpdateService;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.mriad.view.AdsMogoRMWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** The networks' banner adapters in the player's banner: each after a ration of its own that failed. */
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
			super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
			if (getWebViewClient() != null)
				getWebViewClient().onPageFinished(real, baseUrl);
		}
	}

	/**
	 * The banner shows its first ad, then the refused ration nid is dispatched: the ration after it
	 * shows its ad in the banner and is counted.
	 */
	private AdsMogoLayout afterRefusal(String nid) throws Exception {
		AdsMogoLayout layout = playWithBanner();
		idleUntil(() -> layout.getChildCount() > 0);
		View first = layout.getChildAt(0);
		List<Ration> rations = layout.getAdsMogoConfigCenter().adsMogoConfigDataList.getCurConfigData().rations;
		int index = 0;
		while (!rations.get(index).nid.equals(nid))
			index++;
		Ration next = rations.get(index + 1);
		AdsMogoCore.a(layout.a, index);
		String shown = "nid=" + next.nid + "&type=" + next.type + "&count=show";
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
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	/** A link of the ad's page opens in the browser and the click is counted. */
	private void opensInBrowser(AdsMogoLayout layout, String url, String nid) throws Exception {
		WebView view = (WebView) layout.getChildAt(0);
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
		clicked(nid);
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
		Robolectric.buildActivity(AdsMogoWebView.class, landing).setup();
		clicked("n9&type=9");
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
}
