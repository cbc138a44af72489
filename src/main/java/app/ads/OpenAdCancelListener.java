package app.ads;

import android.content.DialogInterface;

/**
 * The panel passed in is not kept; a tap only cancels the dialog.
 */
final class OpenAdCancelListener implements DialogInterface.OnClickListener {
    OpenAdCancelListener(AdAdapterHolder panel) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
