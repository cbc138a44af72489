/*
 * Forwards Handler messages to the web view of an ItstDialog. A message with what 0 calls
 * loadSupportSensor, and what 1 calls loadSdkInfo. Any other code only reaches the base Handler.
 * Each call is skipped while the dialog has no web view.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.adsmogo.ycm.android.ads.views.ItstDialog;

public final class DialogHandler extends Handler {
    private ItstDialog dialog;

    public DialogHandler(ItstDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            if (this.dialog.mWebView != null) {
                this.dialog.mWebView.loadSupportSensor();
            }
        } else if (message.what == 1 && this.dialog.mWebView != null) {
            this.dialog.mWebView.loadSdkInfo();
        }
        super.handleMessage(message);
    }
}
