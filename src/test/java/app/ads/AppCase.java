package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.adsmogo.util.j;
import com.hkst.babaxiong.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the app as the host does, with a fresh video repository for each test. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class AppCase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected MainMenuView menu;

	@Before
	public void startApp() throws Exception {
		// The repository keeps a static instance. Clearing it makes the next start build a fresh
		// one, so no test sees videos loaded by another.
		Field instance = AnimationRepository.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		start();
	}

	/** Starts the app anew: a running one is ended first. */
	protected void start() {
		stopApp();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		menu = (MainMenuView) activity.mainScreen;
	}

	/** Ends the app, and with it the player's banner. */
	@After
	public void stopApp() {
		// This runs both from start() and as the @After step. The guard stops a destroyed activity
		// from being driven through its lifecycle a second time.
		if (activity != null && !activity.isDestroyed())
			controller.pause().stop().destroy();
	}

	protected View shown() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The colour in the middle of an image's left edge: the placeholders tell their states by it. */
	protected static int colour(ImageView view) {
		android.graphics.Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		// The mask drops alpha, so only the RGB value is compared. x = 5 needs images wider than 5
		// pixels.
		return bitmap.getPixel(5, bitmap.getHeight() / 2) & 0xFFFFFF;
	}

	/** Every network of the device is disconnected. */
	protected void offline() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : manager.getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
	}

	/** Idles the main looper until done, for up to a minute: other threads' work is waited for, not timed. */
	protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Checks every 25 ms. After 60000 ms it returns without failing, so callers assert the
		// condition again afterwards.
		for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Waits until the library's scheduler has run each task given to it before: then both its workers run one of these. */
	protected static void drain(j scheduler) throws Exception {
		// Three parties: two worker tasks and this thread. The barrier only trips when both
		// workers are running a waiting task at the same moment.
		CyclicBarrier workers = new CyclicBarrier(3);
		for (int n = 0; n < 2; n++)
			scheduler.a(() -> {
				try {
					// A broken or interrupted barrier just ends the task, so a worker is never
					// left blocked.
					workers.await();
				} catch (Exception e) {
				}
			}, 0L, TimeUnit.SECONDS);
		// Throws TimeoutException after 60 s, for example when the scheduler never runs two tasks
		// at once.
		workers.await(60, TimeUnit.SECONDS);
	}
}
