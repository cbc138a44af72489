/*
 * A Runnable that asks the page in the client web view to report its app info, by loading a
 * guarded JavaScript call into that web view.
 */
package app.ads;

import android.util.Log;

import com.qihoo.gamead.ui.webview.ClientCallWebViewInterface;

public final class AppInfosRunnable
  implements Runnable
{
  final ClientCallWebViewInterface clientWebView;

  public AppInfosRunnable(ClientCallWebViewInterface paramClientCallWebViewInterface)
  {
    this.clientWebView = paramClientCallWebViewInterface;
  }

  public final void run()
  {
    // Nothing happens when the interface holds no web view.
    if (ClientCallWebViewInterface.___3(this.clientWebView) != null)
    {
      String str = "window.getAppInfos && (typeof window.getAppInfos == 'function') && window.getAppInfos()";
      // The call runs only if the page defines getAppInfos as a function, and the try/catch
      // wrapper keeps a missing or throwing function from raising a script error.
      str = "javascript:try{" + str + "}catch(e){}";
      try
      {
        ClientCallWebViewInterface.___3(this.clientWebView).loadUrl(str);
        return;
      }
      catch (Exception localException)
      {
        // A failing loadUrl is swallowed; it is logged only when FeatureFlags.adsEnabled is set.
        if (FeatureFlags.adsEnabled)
          Log.v("ClientCallWebViewInterface", localException.getMessage());
      }
    }
  }
}
