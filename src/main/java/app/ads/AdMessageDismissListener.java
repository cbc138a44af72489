/*
 * Dialog dismiss callback that resumes video playback in the web view held by the given
 * AdMessageHandler each time the dialog closes.
 */
package app.ads;

import android.content.DialogInterface;

import com.adsmogo.ycm.android.ads.views.AdMessageHandler;

public final class AdMessageDismissListener
  implements DialogInterface.OnDismissListener
{
  private AdMessageHandler handler;

  public AdMessageDismissListener(AdMessageHandler messageHandler)
  {
    this.handler = messageHandler;
  }

  public final void onDismiss(DialogInterface dialog)
  {
    this.handler.mWebView.playVideoResume();
  }
}
