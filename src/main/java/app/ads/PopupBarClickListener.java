package app.ads;

import android.view.View;

final class PopupBarClickListener
  implements View.OnClickListener
{
  final PopupLayout host;

  PopupBarClickListener(PopupLayout host)
  {
    this.host = host;
  }

  /**
   * A tap on the popup's bottom bar does what a tap on its image does.
   */
  public final void onClick(View view)
  {
    // This uses the same static close path as a tap on the image, so both behave alike.
    PopupLayout.handleClose(this.host);
  }
}
