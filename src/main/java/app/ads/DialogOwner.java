package app.ads;

import android.app.AlertDialog;
import android.content.Context;

import com.adsmogo.adapters.api.AdsMogoS2sAdapter;

/**
 * Asks whether the app that an S2S ad offers is to be downloaded: yes downloads it and counts the
 * click (UpdateClickListener), no closes the question (DialogCancelListener).
 */
public final class DialogOwner {
	AdsMogoS2sAdapter adapter;

	public DialogOwner(AdsMogoS2sAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The title goes into the question text. The url goes only to the download button's listener,
	 * which also holds this owner.
	 */
	public final void ask(Context context, String title, String url) {
		new AlertDialog.Builder(context).setMessage("下载" + title + "?")
				.setPositiveButton("下载", new UpdateClickListener(this, url))
				.setNegativeButton("取消", new DialogCancelListener(this)).show();
	}
}
