/*
 * On a touch-down, decides whether a touch on an ad view falls inside its inner area or in its
 * margins. Margins come from a comma-separated string on the adapter, fall back to defaults, and
 * are converted to screen pixels before comparison. An inner hit writes the touch point into the
 * ration's cc field and calls adapter.b(), unless the view from PublicCustomAdapter.h is visible;
 * a margin hit passes the point to PublicCustomAdapter.a.
 */
package app.ads;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adapters.api.PublicCustomAdapter;
import com.adsmogo.util.AdsMogoScreenCalc;
import com.adsmogo.util.L;

public final class CustomAdMarginTouchListener implements View.OnTouchListener {

	private PublicCustomAdapter adapter = null;

	public CustomAdMarginTouchListener(final PublicCustomAdapter cAdapter) {
		adapter = cAdapter;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float touchX = event.getX();
			float touchY = event.getY();
			// Default margins are 32 left and right and 10 top and bottom, before pixel
			// conversion.
			int leftXY = 32;
			int topXY = 10;
			int rightXY = 32;
			int belowXY = 10;
			try {
				if (adapter.a != null && !TextUtils.isEmpty(adapter.a.cc)) {
					String xyString = adapter.a.cc;
					String[] xyArray = xyString.split(",");
					// At least four parts are needed, in left, top, right, bottom order;
					// "20,5,20,5" sets all four, while "20,5" keeps the defaults.
					if (xyArray.length > 3) {
						leftXY = Integer.parseInt(xyArray[0]);
						topXY = Integer.parseInt(xyArray[1]);
						rightXY = Integer.parseInt(xyArray[2]);
						belowXY = Integer.parseInt(xyArray[3]);
					}
				}
			} catch (Exception e) {
				// A non-numeric part resets all four margins, so values parsed before the failure
				// are not mixed with defaults.
				L.i("AdsMOGO SDK", "get xy err:" + e);
				leftXY = 32;
				topXY = 10;
				rightXY = 32;
				belowXY = 10;
			}
			leftXY = AdsMogoScreenCalc.convertToScreenPixels(leftXY, adapter.b);
			topXY = AdsMogoScreenCalc.convertToScreenPixels(topXY, adapter.b);
			rightXY = AdsMogoScreenCalc.convertToScreenPixels(rightXY, adapter.b);
			belowXY = AdsMogoScreenCalc.convertToScreenPixels(belowXY, adapter.b);
			L.i("AdsMOGO SDK", "ad onTouch , touchX:" + touchX + ",touchY:" + touchY + ",left：" + leftXY + ",top:"
					+ topXY + ",right:" + rightXY + ",below:" + belowXY);
			// For example, a 320-pixel-wide view with 32-pixel side margins accepts touchX from 32
			// to 288.
			if (touchX >= leftXY && touchX <= v.getWidth() - rightXY && touchY >= topXY
					&& touchY <= v.getHeight() - belowXY) {
				if (!(PublicCustomAdapter.h(adapter) != null && PublicCustomAdapter.h(adapter).getVisibility() == android.view.View.VISIBLE && PublicCustomAdapter.h(adapter) != null)) {
					// The point is truncated to int, so a touch at (120.7, 40.2) gives
					// "/0?cp=120,40&".
					adapter.getRation().cc = "/0?cp=" + (int) touchX + "," + (int) touchY + "&";
					adapter.b();
				} else {
					PublicCustomAdapter.a(adapter, 0, 0);
				}

			} else {
				PublicCustomAdapter.a(adapter, (int) touchX, (int) touchY);
			}
		}
		// Returning false leaves the event for the view's other handlers.
		return false;
	}
}
