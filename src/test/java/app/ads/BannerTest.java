package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import stubserver.StubServer;

/** The player's banner: its configuration, the rotation of its rations and their counts. */
public class BannerTest extends BannerCase {
	/**
	 * The rotation task is run by hand below rather than waited for, so the test checks only when
	 * the next rotation falls due.
	 */
	@Test
	public void rationsRotateAtTheIntervalAndAreCounted() throws Exception {
		AdsMogoLayout layout = playWithBanner();
		idleUntil(() -> layout.getChildCount() > 0);
		assertTrue(requested("GET adsmogo.example/mogo/cfg/placeholder-mongoid?adtype=2"));
		assertTrue(requested("GET adfonic.net/ad/toyshop?r.id="));
		assertTrue(page(layout).contains("Toy shop"));
		idleUntil(() -> requested("nid=n1&type=1&count=show"));
		assertTrue(requested("nid=n1&type=1&count=show"));
		// The value read must lie more than 25000 and at most 30000 ms ahead of now; the 5000 ms
		// margin absorbs the time the first load and its show count took.
		long wait = layout.a.g - System.currentTimeMillis();
		assertTrue(wait > 25000 && wait <= 30000);

		WebView first = (WebView) layout.getChildAt(0);
		layout.a.rotateTask.run();
		// The swap is done only when there is one child, it is not the first view, and the first
		// view has been destroyed.
		idleUntil(() -> layout.getChildCount() == 1 && layout.getChildAt(0) != first && shadowOf(first).wasDestroyCalled());
		assertTrue(page(layout).contains("Book shop"));
		assertEquals(1, layout.getChildCount());
		assertTrue(shadowOf(first).wasDestroyCalled());

		WebView second = (WebView) layout.getChildAt(0);
		shadowOf(second).getWebViewClient().shouldOverrideUrlLoading(second, "http://bookshop.example/");
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://bookshop.example/", opened.getDataString());
		idleUntil(() -> requested("nid=n2&type=1&count=click"));
		assertTrue(requested("nid=n2&type=1&count=click"));

		// Waiting for the second show count first keeps that request out of the count taken below.
		layout.setADEnable(false);
		idleUntil(() -> requested("nid=n2&type=1&count=show"));
		int sent = server.requests().size();
		AdsMogoAdapter shown = layout.a.pending;
		// With ads disabled, a rotation must leave the pending adapter as it is and send no
		// request.
		layout.a.rotateTask.run();
		ShadowLooper.idleMainLooper();
		assertSame(shown, layout.a.pending);
		assertEquals(sent, server.requests().size());

		controller.pause().stop().destroy();
		ShadowLooper.idleMainLooper();
		assertEquals(0, layout.getChildCount());
		assertTrue(shadowOf(second).wasDestroyCalled());
	}

	@Test
	public void noConfigurationShowsNoBanner() throws Exception {
		serveNothing();
		start();
		AdsMogoLayout layout = playWithBanner();
		// With nothing served, the library logs an empty config list; the test waits on that line
		// before checking that no view was added.
		idleUntil(() -> ShadowLog.getLogsForTag("AdsMOGO SDK").stream().anyMatch(log -> log.msg.equals("configList size:0")));
		ShadowLooper.idleMainLooper();
		assertEquals(0, layout.getChildCount());
	}
}
