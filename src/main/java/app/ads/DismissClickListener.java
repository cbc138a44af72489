/*
 * Click listener that runs the dismiss runnable from the dialog's options, and does nothing when
 * the options or the runnable is null.
 */
package app.ads;

import android.view.View;

import com.adsmogo.ycm.android.ads.views.ExpandWebDialog;

public final class DismissClickListener implements View.OnClickListener {
    private ExpandWebDialog dialog;

    public DismissClickListener(ExpandWebDialog expandWebDialog) {
        this.dialog = expandWebDialog;
    }

    @Override
    public final void onClick(View v) {
        // The options are read at click time rather than in the constructor, so a runnable
        // assigned after this listener was created still runs.
        if (this.dialog.mOptions != null) {
            if (this.dialog.mOptions.dismissRunnable != null) {
                this.dialog.mOptions.dismissRunnable.run();
            }
        }
    }
}
