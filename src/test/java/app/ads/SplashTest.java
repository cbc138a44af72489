package app.ads;

import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.adview.al;
import com.adsmogo.splash.AdsMogoSplash;
import com.adsmogo.util.AdsMogoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import stubserver.StubServer;

/** The library's splash, created by an embedding app in a container of its screen. */
@RunWith(HostRunner.class)
public class SplashTest {
	private static final String REPORT = "GET adsmogo.example/mogo/splash/s1?appid=splash-app&type=8";
	private StubServer server;
	private ActivityController<Activity> controller;
	private Activity activity;
	private FrameLayout container;

	@Before
	public void start() throws Exception {
		server = StubServer.start(new File("stubs/web"), 80);
		controller = Robolectric.buildActivity(Activity.class).setup();
		activity = controller.get();
		container = new FrameLayout(activity);
		activity.setContentView(container);
		AdsMogoUtil.a = true;
	}

	@After
	public void stop() {
		controller.pause().stop().destroy();
		AdsMogoUtil.a = false;
		server.stop();
	}

	private long count(String part) {
		return server.requests().stream().filter(line -> line.contains(part)).count();
	}

	@Test
	public void splashShowsItsFirstAdCountsDownOpensATapAndKeepsAFailedReport() throws Exception {
		new AdsMogoSplash(activity, "splash-app", container, 480, 800);
		idleUntil(() -> container.getChildCount() > 0);
		assertEquals(1, count("GET adsmogo.example/mogo/cfg/splash-app?adtype=32"));
		assertEquals(1, count("GET adsmogo.example/custom/s0?type=8"));
		assertEquals(1, count("GET adsmogo.example/custom/splash.png"));
		idleUntil(() -> container.getChildCount() == 0 && count(REPORT) == 1);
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
		// The tap stopped the countdown: its timer takes no more tasks.
		Field listener = SplashClickListener.class.getDeclaredField("adView");
		listener.setAccessible(true);
		Timer countdown = al.d((al) listener.get(shadowOf(container.getChildAt(0)).getOnClickListener()));
		assertThrows(IllegalStateException.class, () -> countdown.schedule(new TimerTask() {
			public void run() {
			}
		}, 0L));
		ShadowLooper.idleMainLooper();
		assertEquals(1, container.getChildCount());
	}
}
