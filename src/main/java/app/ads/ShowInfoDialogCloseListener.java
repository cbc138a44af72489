package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adview.ShowInfoDialog;

/**
 * On finger lift, calls ShowInfoDialog.a on the dialog and, when ShowInfoDialog.b returns an
 * object, calls its c() and then d().
 */
public final class ShowInfoDialogCloseListener implements View.OnTouchListener {

	/**
	 * 对话框引用.
	 */
	private ShowInfoDialog dialog;

	/**
	 * 构造方法
	 * @param d 对话框引用
	 */
	public ShowInfoDialogCloseListener(final ShowInfoDialog d) {
		dialog = d;
	}
	
	/**
	 * onTouch监听方法
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ShowInfoDialog.a(dialog);
			if (ShowInfoDialog.b(dialog) != null) {
				ShowInfoDialog.b(dialog).c();
				ShowInfoDialog.b(dialog).d();
			}
		}
		// Returning false leaves the touch unconsumed for other handlers.
		return false;
	}

}
