/*
 * A chrome client that routes prompt, progress and title callbacks from WebViewEx views to that
 * view's own handlers and leaves other WebViews to the default behaviour. Exceptions from those
 * handlers are printed and do not stop the callback.
 */
package app.ads;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qihoo.gamead.ui.webview.WebViewEx;

public class WebViewChromeClient extends WebChromeClient
{
  /**
   * A JavaScript prompt counts as handled, returning true, only when the view is a WebViewEx whose
   * ___8 accepts the message and result. Otherwise, or if that call throws, the default prompt
   * handling runs.
   */
  public boolean onJsPrompt(WebView paramWebView, String url, String message, String defaultValue, JsPromptResult paramJsPromptResult)
  {
    try
    {
      if (((paramWebView instanceof WebViewEx)) && (((WebViewEx)paramWebView).___8(message, paramJsPromptResult)))
        return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return super.onJsPrompt(paramWebView, url, message, defaultValue, paramJsPromptResult);
  }

  /**
   * ___7 runs on every progress change, before the base class.
   */
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    try
    {
      if ((paramWebView instanceof WebViewEx))
        ((WebViewEx)paramWebView).___7();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    super.onProgressChanged(paramWebView, paramInt);
  }

  /**
   * On a title change only ___7 runs; the base class is not called here.
   */
  public void onReceivedTitle(WebView paramWebView, String paramString)
  {
    try
    {
      if ((paramWebView instanceof WebViewEx))
        ((WebViewEx)paramWebView).___7();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
