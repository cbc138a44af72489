package app.ads;

import android.webkit.WebViewClient;

/** The web view client that the game centre's page clients extend. */
public class BaseWebViewClient extends WebViewClient {
}
