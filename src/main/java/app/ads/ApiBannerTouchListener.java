/*
 * Forwards each finger-down on a banner view to the owner holder's adapter through
 * AXdXwXoApiAdapter.d, without consuming the touch.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.api.AXdXwXoApiAdapter;

final class ApiBannerTouchListener implements View.OnTouchListener {
	private AdViewHolder owner;

	ApiBannerTouchListener(AdViewHolder owner) {
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AXdXwXoApiAdapter.d(this.owner.adapter);
		}
		// Returning false leaves the event to the view's own touch and click handling.
		return false;
	}
}
