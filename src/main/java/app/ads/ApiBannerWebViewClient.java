/*
 * WebView client for an API banner. When a page finishes loading, it calls the adapter's a with
 * true and the web view, then starts a BeaconThread if b returns non-null.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.api.AXdXwXoApiAdapter;

final class ApiBannerWebViewClient extends WebViewClient
{
  AXdXwXoApiAdapter adapter;

  private ApiBannerWebViewClient(AXdXwXoApiAdapter paramAXdXwXoApiAdapter)
  {
    this.adapter = paramAXdXwXoApiAdapter;
  }

  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  ApiBannerWebViewClient(AXdXwXoApiAdapter paramAXdXwXoApiAdapter, byte paramByte)
  {
    this(paramAXdXwXoApiAdapter);
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    AXdXwXoApiAdapter.a(this.adapter, true, paramWebView);
    if (AXdXwXoApiAdapter.b(this.adapter) != null)
      new BeaconThread(this).start();
    super.onPageFinished(paramWebView, paramString);
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Returning true claims every URL, so the web view never navigates to a link on its own.
    return true;
  }
}
