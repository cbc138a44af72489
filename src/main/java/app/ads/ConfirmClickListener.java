package app.ads;

import android.content.DialogInterface;

import com.hkst.babaxiong.MainActivity;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	
	/** 对象引用,用于调用外部方法. **/
	final AllStoryPage  page;
	
	private final String    target;
	
	/**
	 * 
	 * @param page 对象引用
	 * @param target 传给 MainActivity 的字符串
	 */
	ConfirmClickListener(final AllStoryPage page, final String target) {
		this.page = page;
		this.target = target;
	}
	
	/**
	 * 确认点击后关闭对话框, 再把字符串交给 MainActivity 处理
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The dialog is dismissed before the target is opened, so it is already gone when
		// MainActivity takes over.
		dialog.dismiss();
		// The false argument is passed through to MainActivity unchanged.
		MainActivity.instance.open(target, false);
	}
}
