/*
 * Cancels the dialog when the button is clicked; the owner passed to the constructor is not
 * stored.
 */
package app.ads;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

	DialogCancelListener(DialogOwner owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
