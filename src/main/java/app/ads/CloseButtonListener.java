/*
 * Click handler for a full-screen dialog's close button, where an object obtained through the
 * dialog can keep it open.
 */
package app.ads;

import android.view.View;

import com.adsmogo.adview.ShowFullScreenDialog;

public final class CloseButtonListener
  implements View.OnClickListener
{
  private ShowFullScreenDialog dialog;

  public CloseButtonListener(ShowFullScreenDialog paramShowFullScreenDialog)
  {
    this.dialog = paramShowFullScreenDialog;
  }

  public final void onClick(View paramView)
  {
    // The dialog closes only when that object exists and its onClickCloseButton returns false. A
    // true return, or a null object, leaves the dialog open.
    if ((ShowFullScreenDialog.h(this.dialog) != null) && (!ShowFullScreenDialog.h(this.dialog).onClickCloseButton()))
      this.dialog.closeDialog();
  }
}
