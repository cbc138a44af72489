/*
 * Dialog button listener that dismisses the dialog whichever button is pressed, holding the page
 * passed at construction.
 */
package app.ads;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
final class MobileDataDismissListener implements DialogInterface.OnClickListener {
	
	/** 对象引用,用于调用外部方法. **/
	final AllStoryPage page;
	
	MobileDataDismissListener(AllStoryPage st) {
		page = st;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
