/*
 * Forwards a click on the cancel control to the owning progress view's listener, and does nothing
 * when no listener is set.
 */
package app.ads;

import android.view.View;

final class CancelDownloadClickListener implements View.OnClickListener {
	
	final DownloadProgressView owner;

	CancelDownloadClickListener(DownloadProgressView view) {
		owner = view;
	}

	@Override
	public final void onClick(View v) {
		if(owner.listener != null){
		owner.listener.onCancel();
		}
	}
}
