package app.ads;

import android.app.AlertDialog;
import android.content.Context;

import com.adsmogo.adapters.api.FXrXaXcXtXaXlAdapter;

/**
 * Asks whether a tapped ad of the adapter opens: yes opens its click link and counts the click,
 * no cancels.
 */
public final class AdAdapterHolder {
	final FXrXaXcXtXaXlAdapter adapter;

	public AdAdapterHolder(FXrXaXcXtXaXlAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Needs a context that can show a dialog. Both listeners get this holder so they can reach the
	 * adapter.
	 */
	public void ask(Context context) {
		new AlertDialog.Builder(context).setMessage("打开广告页面？")
				.setPositiveButton("确定", new OpenUrlClickListener(this))
				.setNegativeButton("取消", new OpenAdCancelListener(this)).show();
	}
}
