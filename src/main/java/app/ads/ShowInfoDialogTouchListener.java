/*
 * On finger lift, passes the dialog to ShowInfoDialog.c; down and move events are ignored.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adview.ShowInfoDialog;

public final class ShowInfoDialogTouchListener implements View.OnTouchListener {

	/** ShowInfoDialog引用. **/
	private ShowInfoDialog dialog;

	/**
	 * 构造方法
	 * @param d ShowInfoDialog引用
	 */
	public ShowInfoDialogTouchListener(ShowInfoDialog d) {
		dialog = d;
	}

	/**
	 * onTouch监听方法
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ShowInfoDialog.c(dialog);
		}
		// Returns false so the event stays unconsumed and later handling still runs.
		return false;
	}

}
