package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.model.obj.Ration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The banner owners that the library calls: refresh, one ad at a time, layout moves. */
public class BannerOwnersTest extends AppCase {
	static class CountingAdapter extends AdsMogoAdapter {
		int finished;

		CountingAdapter() {
			// A blank ration: only finish() is observed.
			super(new Ration());
		}

		@Override
		public void finish() {
			// Counts the calls, so tests can check that an adapter was finished exactly once or
			// never.
			finished++;
		}
	}

	@Test
	public void bannerReloadsOnlyWhileShown() throws Exception {
		WebView banner = new WebView(activity);
		BannerCore core = new BannerCore(banner, 20);
		// At least two reloads show the refresh repeats by itself before it is stopped.
		idleUntil(() -> shadowOf(banner).getReloadInvocations() > 1);
		core.stop();
		banner.setVisibility(View.GONE);
		ShadowLooper.idleMainLooper();
		int reloads = shadowOf(banner).getReloadInvocations();
		// Once the banner is stopped and hidden, running the refresh task by hand must not reload
		// it.
		new BannerRefreshTask(core).run();
		ShadowLooper.idleMainLooper();
		assertEquals(reloads, shadowOf(banner).getReloadInvocations());
		// Guards against a run where no reload happened at all, in which case the equality above
		// would pass trivially.
		assertTrue(reloads > 1);
	}

	@Test
	public void containerShowsOneAdAndCleansUpTheOld() {
		FrameLayout frame = new FrameLayout(activity);
		AdContainer container = new AdContainer(frame);
		CountingAdapter first = new CountingAdapter(), second = new CountingAdapter();
		FrameLayout firstView = new FrameLayout(activity), secondView = new FrameLayout(activity);
		// The second show must remove the first view and finish its adapter exactly once. The
		// shown adapter is left unfinished.
		container.show(first, firstView);
		container.show(second, secondView);
		// The swap is applied only after the main looper runs.
		ShadowLooper.idleMainLooper();
		assertEquals(1, frame.getChildCount());
		assertSame(secondView, frame.getChildAt(0));
		assertEquals(1, first.finished);
		assertEquals(0, second.finished);
	}

	@Test
	public void holderMovesItsViewOnTheMainThread() {
		RelativeLayout layout = new RelativeLayout(activity);
		View content = new View(activity);
		layout.addView(content);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(40, 30);
		new AdLayoutHolder(content).moveTo(layout, params);
		// The move is posted to the main thread, so the new params apply only after the looper
		// idles.
		ShadowLooper.idleMainLooper();
		assertSame(params, content.getLayoutParams());
	}
}
