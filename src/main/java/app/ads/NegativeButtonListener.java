package app.ads;

import android.content.DialogInterface;

/**
 * The "no" button of the delete question: it only closes the dialog.
 */
final class NegativeButtonListener implements DialogInterface.OnClickListener {
	final ItemClickListener owner;

	NegativeButtonListener(ItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the dialog closes; nothing is deleted on this answer.
		dialog.dismiss();
	}
}
