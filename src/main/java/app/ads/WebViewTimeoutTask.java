/*
 * TimerTask that passes its AdsMogoWebView to the static AdsMogoWebView.x when the timer fires. It
 * runs on the Timer's own thread, not on the UI thread.
 */
package app.ads;

import com.adsmogo.adview.AdsMogoWebView;

import java.util.TimerTask;

public final class WebViewTimeoutTask extends TimerTask
{
  private AdsMogoWebView view;

  public WebViewTimeoutTask(AdsMogoWebView paramAdsMogoWebView)
  {
    this.view = paramAdsMogoWebView;
  }

  public final void run()
  {
    AdsMogoWebView.x(this.view);
  }
}
