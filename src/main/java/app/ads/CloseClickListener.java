/*
 * Dialog button listener whose click dismisses the dialog, whichever button was pressed.
 */
package app.ads;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {
	final AllStoryPage page;

	CloseClickListener(final AllStoryPage st) {
		page = st;
	}

	/**
	 * 关闭对话框
	 */
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
