/*
 * On each orientation change, resizes the expanded ad dialog, its two layouts and its web view to
 * the full display width and to the display height minus the top of the visible window frame. All
 * work runs under the dialog's oriObject lock, so it does not interleave with other code that
 * holds the same lock.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Window;

import com.adsmogo.ycm.android.ads.listener.AdOrientationChangeListener;
import com.adsmogo.ycm.android.ads.util.LogUtil;
import com.adsmogo.ycm.android.ads.views.ExpandWebDialog;

/**
 * Resizes the expanded ad dialog when the orientation changes.
 */
public final class ExpandDialogOrientationListener implements AdOrientationChangeListener {
	/** 对象引用,用于调用相关方法. **/
	private ExpandWebDialog dialog;

	public ExpandDialogOrientationListener(ExpandWebDialog dlg) {
		dialog = dlg;
	}

	@Override
	public final void onOrientationChanged(int orientation) {
		synchronized (dialog.oriObject) {
			LogUtil.addLog("expandDialog onOrientationChanged");
			// Nothing is resized until all three views exist.
			if (dialog.mainLayout != null && dialog.mLayout != null && dialog.mWebView != null) {

				Rect rectgle = new Rect();
				// Outside an Activity the rect stays empty, so its top is 0 and the full display
				// height is used.
				if (dialog.mContext instanceof Activity) {
					Window window = ((Activity) dialog.mContext).getWindow();
					window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
				}

				dialog.mScreenWidth = dialog.mDisplay.widthPixels;
				// For example, heightPixels 1920 with a visible frame top of 75 gives a height of
				// 1845.
				dialog.mScreenHeight = dialog.mDisplay.heightPixels - rectgle.top;

				dialog.mainLayout.getLayoutParams().width = dialog.mScreenWidth;
				dialog.mainLayout.getLayoutParams().height = dialog.mScreenHeight;

				dialog.mLayout.getLayoutParams().width = dialog.mScreenWidth;
				dialog.mLayout.getLayoutParams().height = dialog.mScreenHeight;

				dialog.mWebView.getLayoutParams().width = dialog.mScreenWidth;
				dialog.mWebView.getLayoutParams().height = dialog.mScreenHeight;
				// The dialog window is sized last, to match its children's new size.
				dialog.getWindow().setLayout(dialog.mScreenWidth, dialog.mScreenHeight);
			}
		}
	}
}
