/*
 * Dialog button handler that cancels the dialog it was clicked in; the page passed to its
 * constructor is not kept.
 */
package app.ads;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    CancelClickListener(AllStoryPage host) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
