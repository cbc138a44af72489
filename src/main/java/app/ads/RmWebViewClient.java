/*
 * WebViewClient for an AdsMogoRMWebView. When a page finishes, it computes two ints from the
 * view's height and width, calls init on the object that AdsMogoRMWebView.c returns, and then
 * calls onRmAndAdRead(true). A load error calls onAdFailure on the object from AdsMogoRMWebView.a
 * when that is non-null. Each URL is handed to an activity chosen by its scheme, with one fallback
 * attempt.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.mriad.view.AdsMogoRMWebView;
import com.adsmogo.util.L;

public final class RmWebViewClient extends WebViewClient
{
  private AdsMogoRMWebView adView;

  public RmWebViewClient(AdsMogoRMWebView paramAdsMogoRMWebView)
  {
    this.adView = paramAdsMogoRMWebView;
  }

  @Override
  public final void onLoadResource(WebView paramWebView, String paramString)
  {
    L.d("AdsMOGO SDK", "RMWebView onLoadResource:" + paramString);
    super.onLoadResource(paramWebView, paramString);
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    // Height and width are each divided by the value from b and cut to int, e.g. 301 / 2.0 gives
    // 150. Both setters run before init and onRmAndAdRead.
    AdsMogoRMWebView.a(this.adView, (int)(this.adView.getHeight() / AdsMogoRMWebView.b(this.adView)));
    AdsMogoRMWebView.b(this.adView, (int)(this.adView.getWidth() / AdsMogoRMWebView.b(this.adView)));
    AdsMogoRMWebView.c(this.adView).init(AdsMogoRMWebView.b(this.adView), AdsMogoRMWebView.d(this.adView));
    this.adView.onRmAndAdRead(true);
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    L.d("AdsMOGO SDK", "RMWebview onReceivedError" + paramString1);
    super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
    // The null check lets an error arrive before a returns an object, without throwing.
    if (AdsMogoRMWebView.a(this.adView) != null)
      AdsMogoRMWebView.a(this.adView).onAdFailure();
  }

  // Every link is handed to an external activity; the web view never loads it itself.
  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    Uri localUri = Uri.parse(paramString);
    try
    {
      Intent localIntent2;
      // tel: uses ACTION_DIAL, which opens the dial screen with the number filled in rather than
      // placing a call; mailto: uses ACTION_VIEW.
      if (paramString.startsWith("tel:"))
      {
        (localIntent2 = new Intent("android.intent.action.DIAL", Uri.parse(paramString))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adView.getContext().startActivity(localIntent2);
        return true;
      }
      if (paramString.startsWith("mailto:"))
      {
        (localIntent2 = new Intent("android.intent.action.VIEW", Uri.parse(paramString))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adView.getContext().startActivity(localIntent2);
        return true;
      }
      Intent localIntent1;
      (localIntent1 = new Intent()).setAction("android.intent.action.VIEW");
      localIntent1.setData(localUri);
      // FLAG_ACTIVITY_NEW_TASK is added to every intent because the view's context need not be an
      // Activity, and starting an activity from any other context requires that flag.
      localIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.adView.getContext().startActivity(localIntent1);
      return true;
    }
    catch (Exception localException)
    {
      // If the first start fails, e.g. no app handles tel:, a plain VIEW intent for the same URI
      // is tried. If that fails too, the error is dropped and true is still returned.
      try
      {
        Intent localIntent3;
        (localIntent3 = new Intent()).setAction("android.intent.action.VIEW");
        localIntent3.setData(localUri);
        localIntent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adView.getContext().startActivity(localIntent3);
        return true;
      }
      catch (Exception localException1)
      {
      }
    }
    return true;
  }
}
