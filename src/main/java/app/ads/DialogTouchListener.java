/*
 * Forwards touches to the dialog's mAdOnTouchListener, which is read at each touch rather than at
 * construction.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.ycm.android.ads.views.ItstDialog;

public final class DialogTouchListener implements View.OnTouchListener {
	private ItstDialog dialog;

	public DialogTouchListener(ItstDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (this.dialog.mAdOnTouchListener != null)
			return this.dialog.mAdOnTouchListener.onTouch(v, event);
		// Without a listener, the touch is reported as not consumed.
		return false;
	}
}
