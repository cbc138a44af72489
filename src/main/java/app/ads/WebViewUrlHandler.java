package app.ads;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hkst.babaxiong.MainActivity;

/**
 * Routes in-page links from the story page: refresh, play, zip download and the elink schemes;
 * other URLs load normally.
 */
final class WebViewUrlHandler extends WebViewClient {
    final AllStoryPage panel;

    WebViewUrlHandler(AllStoryPage page) {
        this.panel = page;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.panel.loadingBar.setText("正在加载", true);
        this.panel.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("/app/refresh")) {
            // The current time as v gives each reload a new URL, so a cached copy is not reused.
            view.loadUrl("http://appweb.example/android/index_n.html?v=" + System.currentTimeMillis());
            return true;
        } else if (url.contains("/app-play/")) {
            AllStoryPage page = this.panel;
            // last path segment has the form id@provider@audioId
            String[] ids = Uri.parse(url).getLastPathSegment().split("@");
            // With fewer than three parts, the link is consumed and nothing happens.
            if (ids != null && ids.length >= 3) {
                String audioId = ids[2];
                String id = ids[0];
                String provider = ids[1];
                AnimationRepository.load();
                String path = AnimationRepository.getLocalPath(id);
                // A local copy is always used before any network playback.
                if (path != null) {
                    MainActivity.instance.open(path, true);
                } else {
                    String serverUrl;
                    // The babaxiong provider is looked up by id; other providers need both the
                    // audio id and the provider.
                    if (provider.equalsIgnoreCase("babaxiong")) {
                        serverUrl = page.getServerUrl(id);
                        Log.d("test", "use serverurl " + serverUrl);
                    } else {
                        serverUrl = page.getPlayUrl(audioId, provider);
                    }
                    if (serverUrl != null) {
                        // On mobile data the user must confirm before streaming; a null URL shows
                        // a retry dialog instead.
                        if (page.isMobileNetwork()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(page.getContext());
                            builder.setMessage("在线播放会消耗手机套餐流量，建议在WIFI下使用");
                            builder.setNegativeButton("取消", new MobileDataDismissListener(page));
                            builder.setPositiveButton("继续播放", new ConfirmClickListener(page, serverUrl));
                            builder.create().show();
                        } else {
                            MainActivity.instance.open(serverUrl, false);
                        }
                    } else {
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(page.getContext());
                        builder2.setMessage("当前网络不稳定，请再试一次或者下载到本地播放");
                        builder2.setNegativeButton("好的", new CloseClickListener(page));
                        builder2.create().show();
                    }
                }
            }
            return true;
        } else if (url.contains(".zip")) {
            AllStoryPage.downloadZip(this.panel, url);
            return true;
        } else if (url.contains("elink://")) {
            AllStoryPage.openUrl(url.replace("elink://", "http://"));
            return true;
        } else if (!url.contains("elinks://")) {
            // Returning false lets the WebView load the URL itself.
            return false;
        } else {
            AllStoryPage.openUrl(url.replace("elinks://", "https://"));
            return true;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AllStoryPage.onPageLoaded(this.panel);
        // These script calls run on every finished page, after onPageLoaded.
        this.panel.webView.loadUrl("javascript:setEnableOnline();");
        this.panel.webView.loadUrl("javascript:setELinkOk();");
        this.panel.loadingBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.panel.setError();
        // Hides the loading bar that onPageStarted showed.
        this.panel.loadingBar.setVisibility(View.INVISIBLE);
    }
}
