package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoAdapter;

import java.lang.ref.WeakReference;

/**
 * Shows one adapter's ad at a time in a container: a new ad replaces the old one, whose view is
 * removed and whose adapter is cleaned up on the main thread.
 */
public final class AdContainer {
	ViewGroup container;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdsMogoAdapter adapter;
	private ViewGroup adView;

	public AdContainer(ViewGroup container) {
		this.container = container;
	}

	/** Called on the main thread. */
	public void show(AdsMogoAdapter next, ViewGroup view) {
		// The old view and adapter are let go only when they differ from the new ones, so showing
		// the same pair again removes nothing.
		if (adView != null && adView != view)
			handler.post(new AdContainerRemoveTask(this, adView));
		if (adapter != null && adapter != next)
			handler.post(new AdapterCleanupRunnable(this, new WeakReference(adapter)));
		// A view that already has a parent is not added again, since adding it twice would throw.
		if (view.getParent() == null)
			container.addView(view);
		adapter = next;
		adView = view;
	}
}
