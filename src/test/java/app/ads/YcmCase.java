package app.ads;

import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.adsmogo.ycm.android.ads.api.AdView;
import com.adsmogo.ycm.android.ads.views.AdContentView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Method;

import stubserver.StubServer;

/** An activity that embeds the ad sub-library, with the stand-in web server under it. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class YcmCase {
	protected StubServer server;
	private ActivityController<Activity> controller;
	protected Activity activity;
	protected final List<String> events = new ArrayList<>();

	@Before
	public void start() throws Exception {
		// The server is started on port 80 before the activity exists, and each test gets a new
		// one.
		server = StubServer.start(new File("stubs/web"), 80);
		controller = Robolectric.buildActivity(Activity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		// Torn down in the reverse order of start: the activity goes before the server it talks
		// to.
		controller.pause().stop().destroy();
		server.stop();
	}

	/** A banner of the ad id, once its ad is shown; its listener notes what it hears in a new events list. */
	protected AdContentView banner(String id) throws InterruptedException {
		// The events list is shared by every ad of the test, so it is cleared here and index
		// positions count from this banner.
		events.clear();
		AdView view = new AdView(activity, id);
		view.setAdListener(new AdView.AdViewListener() {
			public void onReceiveAd(AdView v) { events.add("received"); }
			public void onFailedToReceiveAd(AdView v) { events.add("failed"); }
			public void onClickBanner(AdView v) { events.add("click"); }
		});
		// -1 is MATCH_PARENT; 50 px high, which at mdpi is also 50 dp.
		activity.setContentView(view, new ViewGroup.LayoutParams(-1, 50));
		// A banner whose ad only fails stops the test at the assert below, not with a cast error
		// at getChildAt.
		idleUntil(() -> events.contains("received"));
		assertTrue(events.contains("received"));
		// The ad view's first child must be an AdContentView, or this throws ClassCastException.
		return (AdContentView) view.getChildAt(0);
	}

	/** How many requests so far contain the text. */
	protected long requests(String text) {
		// This is a substring match, so "type=7" also counts requests with "type=70".
		return server.requests().stream().filter(line -> line.contains(text)).count();
	}

	/** The creative's script calls its object's method. */
	protected static void script(WebView view, String object, String method, Object... args) throws Exception {
		// The first public method of that name wins, so overloads are not told apart. The
		// arguments must fit its parameters, or invoke throws IllegalArgumentException.
		Object target = shadowOf(view).getJavascriptInterface(object);
		for (Method m : target.getClass().getMethods())
			if (m.getName().equals(method)) {
				// Needed when the interface's class is not public: invoke checks the class's
				// access as well as the method's.
				m.setAccessible(true);
				m.invoke(target, args);
				return;
			}
		throw new NoSuchMethodException(method);
	}

	protected static MotionEvent down(float x, float y) {
		// The down time and event time are both now, with meta state 0. No ACTION_UP follows.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
	}
}
