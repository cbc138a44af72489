/*
 * WebChromeClient that passes each JavaScript alert message to L.d and returns false, so the
 * WebView's default alert handling still applies; the constructor ignores its argument.
 */
package app.ads;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.adsmogo.mriad.view.AdsMogoRMWebView;
import com.adsmogo.util.L;

public final class RmChromeClient extends WebChromeClient
{
  public RmChromeClient(AdsMogoRMWebView paramAdsMogoRMWebView)
  {
  }

  @Override
  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    L.d("AdsMOGO SDK", "RMWebView onJsAlert:" + paramString2);
    return false;
  }
}
