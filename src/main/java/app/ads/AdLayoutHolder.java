package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

/** Moves an ad's content view within its RelativeLayout, on the main thread. */
public final class AdLayoutHolder {
	final Content content;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AdLayoutHolder(View view) {
		this.content = new Content(view);
	}

	/**
	 * The layout is posted rather than applied at once, so callers on any thread can move the
	 * view. The move happens later.
	 */
	public void moveTo(RelativeLayout layout, RelativeLayout.LayoutParams params) {
		handler.post(new ViewLayoutUpdater(this, layout, params));
	}

	static final class Content {
		final View view;

		Content(View view) {
			this.view = view;
		}
	}
}
