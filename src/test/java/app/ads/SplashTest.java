package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.splash.AdsMogoSplash;
import com.adsmogo.util.AdsMogoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The library's splash, created by an embedding app in a container of its screen. */
@RunWith(HostRunner.class)
public class SplashTest {
	private static final String REPORT = "GET adsmogo.example/mogo/splash/s1?appid=splash-app&type=8";
	private StubServer server;
	private Activity activity;
	private FrameLayout container;

	@Before
	public void start() throws Exception {
		server = StubServer.start(new File("stubs/web"), 80);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new FrameLayout(activity);
		activity.setContentView(container);
		AdsMogoUtil.a = true;
	}

	@After
	public void stop() {
		AdsMogoUtil.a = false;
		server.stop();
	}

	private long count(String part) {
		return server.requests().stream().filter(line -> line.contains(part)).count();
	}

	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int n = 0; n < 200 && !done.getAsBoolean(); n++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void splashShowsItsFirstAdCountsDownOpensATapAndKeepsAFailedReport() throws Exception {
		new AdsMogoSplash(activity, "splash-app", container, 480, 800);
		idleUntil(() -> container.getChildCount() > 0);
		assertEquals(1, count("GET adsmogo.example/mogo/cfg/splash-app?adtype=32"));
		assertEquals(1, count("GET adsmogo.example/custom/s0?type=8"));
		assertEquals(1, count("GET adsmogo.example/custom/splash.png"));
		idleUntil(() -> container.getChildCount() == 0);
		assertEquals(0, container.getChildCount());
		assertEquals(1, count(REPORT));
		idleUntil(() -> activity.getSharedPreferences("adsmogo_splash", Context.MODE_PRIVATE).contains("retry"));
		assertTrue(activity.getSharedPreferences("adsmogo_splash", Context.MODE_PRIVATE).getStringSet("retry", null)
				.contains("http://adsmogo.example/mogo/splash/s1?appid=splash-app&type=8"));

		new AdsMogoSplash(activity, "splash-app", container, 480, 800);
		idleUntil(() -> container.getChildCount() > 0);
		container.getChildAt(0).performClick();
		Intent landing = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdsMogoWebView.class.getName(), landing.getComponent().getClassName());
		assertEquals("http://toyshop.example/splash", landing.getStringExtra("link"));
		assertTrue(landing.getBooleanExtra("isSplash", false));
		idleUntil(() -> count("nid=s1&type=8&count=click") > 0 && count("/custom/clicked?ad=s1") > 0 && count(REPORT) == 3);
		assertEquals(1, count("GET adsmogo.example/custom/clicked?ad=s1"));
		assertEquals(3, count(REPORT));
		Thread.sleep(1500);
		ShadowLooper.idleMainLooper();
		assertEquals(1, container.getChildCount());
	}
}
