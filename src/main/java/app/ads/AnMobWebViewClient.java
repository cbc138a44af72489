/*
 * Reports page loads in the AnMob ad's web view back to its adapter and, when the adapter has a
 * logging helper, sends a show log with the ad's sid and adid.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adapters.api.AnMobAPIAdapter;

public final class AnMobWebViewClient extends WebViewClient
{
  private AnMobAPIAdapter adapter;

  private AnMobWebViewClient(AnMobAPIAdapter paramAnMobAPIAdapter)
  {
    this.adapter = paramAnMobAPIAdapter;
  }

  /**
   * The byte argument is ignored; this constructor only delegates to the private one.
   */
  public AnMobWebViewClient(AnMobAPIAdapter paramAnMobAPIAdapter, byte arg)
  {
    this(paramAnMobAPIAdapter);
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
    // The base class runs first, then the adapter is told the page finished. The null check skips
    // the show log when the adapter has no helper.
    AnMobAPIAdapter.a(this.adapter, true, paramWebView);
    if (AnMobAPIAdapter.a(this.adapter) != null)
      AnMobAPIAdapter.a(this.adapter).sendShowlog(AnMobAPIAdapter.b(this.adapter).sid, AnMobAPIAdapter.b(this.adapter).adid, "");
  }
}
