/*
 * Sends an empty message with what 0 through the object returned by AdsMogoWebView.s, only when
 * that object is non-null.
 */
package app.ads;

import com.adsmogo.adview.AdsMogoWebView;

public final class WebViewRefreshThread extends Thread {
   private AdsMogoWebView webView;

   public WebViewRefreshThread(AdsMogoWebView webview) {
      this.webView = webview;
   }

   @Override
   public final void run() {
      if(AdsMogoWebView.s(this.webView) != null) {
         AdsMogoWebView.s(this.webView).sendEmptyMessage(0);
      }

   }
}
