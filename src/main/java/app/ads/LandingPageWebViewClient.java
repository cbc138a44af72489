/*
 * Drives navigation inside an AdsMogoWebView landing page. When a page finishes, it marks the view
 * returned by AdsMogoWebView.c as loaded and fires a JavaScript notice when the page defines
 * sdkDeviceInfo. Every link is intercepted: http and https links reload in the same view, while
 * mailto, sms, tel and other schemes are handed to activities.
 */
package app.ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adsmogo.adview.AdsMogoWebView;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class LandingPageWebViewClient extends WebViewClient {

	private AdsMogoWebView webView;

	public LandingPageWebViewClient(AdsMogoWebView mogoWebView) {
		this.webView = mogoWebView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The c value is checked for null before each use, so a missing view skips both the flag
		// and the script.
		if (AdsMogoWebView.c(webView) != null) {
			AdsMogoWebView.c(webView).setLoaded(true);
		}
		if (AdsMogoWebView.c(webView) != null) {
			AdsMogoWebView.c(webView)
					.loadUrl("javascript:if(typeof sdkDeviceInfo != 'undefined'){sdkDeviceInfo.fireEvent('notice', {'action':'setDisplay','display':'android'});}");
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		System.out.println("Pat Moore  Test  shouldOverrideUrlLoading  ");
		try {
			Uri uri = Uri.parse(url);
			// Scheme matching is case-insensitive. The current page URL is sent as Referer only
			// when it is known.
			if (url.toLowerCase().startsWith("https://")
					|| url.toLowerCase().startsWith("http://")) {
				Map extraHeaders = new HashMap();
				if (view.getUrl() != null)
					extraHeaders.put("Referer", view.getUrl());
				view.loadUrl(url, extraHeaders);
			} else if (uri.getScheme().equalsIgnoreCase("mailto")) {
				MailTo mt = MailTo.parse(URLDecoder.decode(url, "utf-8"));
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { mt
						.getTo() });
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
				sendIntent.putExtra(Intent.EXTRA_CC, mt.getCc());
				sendIntent.putExtra(Intent.EXTRA_TEXT, mt.getBody());
				webView.startActivity(sendIntent);
			} else if (uri.getScheme().equalsIgnoreCase("sms")) {
				try {
					String temUrl = URLDecoder.decode(url, "utf-8");
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.setType("vnd.android-dir/mms-sms");
					String number = "";
					String body = "";
					// The number is taken from after the four-character "sms:" prefix up to the
					// first "?". The body is everything after the first "=". For example,
					// "sms:123?body=hi" gives number "123" and body "hi".
					if (temUrl.indexOf("?") > 0)
						number = temUrl.substring(4, temUrl.indexOf("?"));
					else
						number = temUrl.substring(4);

					if (temUrl.indexOf("=") > 0)
						body = temUrl.substring(temUrl.indexOf("=") + 1);
					sendIntent.putExtra("address", number);
					sendIntent.putExtra("sms_body", body);
					webView.startActivity(sendIntent);
				} catch (Exception e) {
					// If decoding or parsing fails, the raw sms URI is opened with a plain VIEW
					// intent instead.
					Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
					sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					webView.startActivity(sendIntent);
				}
			} else if (uri.getScheme().equalsIgnoreCase("tel")) {
				Intent sendIntent = new Intent(Intent.ACTION_DIAL);
				sendIntent.setData(uri);
				webView.startActivity(sendIntent);
			} else {
				Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				webView.startActivity(sendIntent);
			}
		} catch (Exception e) {

		}
		// Always returns true, so the WebView never loads a link by itself; http and https load
		// only through the explicit loadUrl above.
		return true;
	}
}
