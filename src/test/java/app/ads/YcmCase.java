package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;

import stubserver.StubServer;

/** An activity that embeds the ad sub-library, with the stand-in web server under it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class YcmCase {
	protected StubServer server;
	protected Activity activity;

	@Before
	public void start() throws Exception {
		server = StubServer.start(new File("stubs/web"), 80);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** How many requests so far contain the text. */
	protected long requests(String text) {
		return server.requests().stream().filter(line -> line.contains(text)).count();
	}

	/** The creative's script calls its object's method. */
	protected static void script(WebView view, String object, String method, Object... args) throws Exception {
		Object target = shadowOf(view).getJavascriptInterface(object);
		for (Method m : target.getClass().getMethods())
			if (m.getName().equals(method)) {
				m.setAccessible(true);
				m.invoke(target, args);
				return;
			}
		throw new NoSuchMethodException(method);
	}

	protected static MotionEvent down(float x, float y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
	}
}
