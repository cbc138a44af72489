/*
 * Runnable that dismisses the given dialog when run, so it can be posted to a handler.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.views.ItstDialog;

public final class DialogDismisser implements Runnable {
   private ItstDialog dialog;

   public DialogDismisser(ItstDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      this.dialog.dismiss();
   }
}
