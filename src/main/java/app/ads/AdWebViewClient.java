/*
 * Hooks page loads in an ad web view: each finished page is reported to the web view, and each
 * navigation URL is handed to it to decide whether the web view loads it.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adview.AdsMogoWebView;

public final class AdWebViewClient extends android.webkit.WebViewClient
{
  private AdsMogoWebView webView;

  public AdWebViewClient(AdsMogoWebView paramAdsMogoWebView)
  {
    this.webView = paramAdsMogoWebView;
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    AdsMogoWebView.m(this.webView);
    super.onPageFinished(paramWebView, paramString);
  }

  /**
   * The web view's verdict picks the result: 0 returns true so this web view does not load the
   * URL, 1 returns false so it does, and any other value falls back to the default handling.
   */
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    switch (AdsMogoWebView.a(this.webView, paramString))
    {
    default:
      return super.shouldOverrideUrlLoading(paramWebView, paramString);
    case 0:
      return true;
    case 1:
    }
    return false;
  }
}
