package app.ads;

import android.view.View;

final class ReloadClickListener2
  implements View.OnClickListener
{
  final PopupLayout host;

  ReloadClickListener2(PopupLayout paramPopupLayout)
  {
    this.host = paramPopupLayout;
  }

  /**
   * Any click on this view closes the popup host.
   */
  public final void onClick(View paramView)
  {
    PopupLayout.handleClose(this.host);
  }
}
