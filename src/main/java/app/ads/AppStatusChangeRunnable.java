/*
 * A Runnable that pushes an app status change into the page in the client web view by calling
 * window.clientAppStatusChange with the given status, guarded so a page without that function
 * ignores it.
 */
package app.ads;

import android.util.Log;

import com.qihoo.gamead.ui.webview.ClientCallWebViewInterface;

public final class AppStatusChangeRunnable
  implements Runnable
{
  final ClientCallWebViewInterface clientWebView;
  private final String status;

  public AppStatusChangeRunnable(ClientCallWebViewInterface paramClientCallWebViewInterface, String paramString)
  {
    this.clientWebView = paramClientCallWebViewInterface;
    this.status = paramString;
  }

  public final void run()
  {
    if (ClientCallWebViewInterface.___3(this.clientWebView) != null)
    {
      // The status is inserted as raw JavaScript, not quoted: a status of 2 yields
      // clientAppStatusChange(2), so a text value must already carry its own quotes.
      StringBuilder localStringBuilder = new StringBuilder().append("window.clientAppStatusChange && (typeof window.clientAppStatusChange == 'function') && window.clientAppStatusChange(").append(this.status).append(")");
      String str = "javascript:try{" + localStringBuilder + "}catch(e){}";
      try
      {
        ClientCallWebViewInterface.___3(this.clientWebView).loadUrl(str);
        return;
      }
      catch (Exception localException)
      {
        // As in the app-info call, a failed load is dropped and logged only with the flag set.
        if (FeatureFlags.adsEnabled)
          Log.v("ClientCallWebViewInterface", localException.getMessage());
      }
    }
  }
}
