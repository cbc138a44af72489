/*
 * MediaPlayer error listener for the web view's video. It logs the what and extra codes. It
 * reports a failed video result to the adapter that the map from i.b() holds under y's value. It
 * then sets each non-null object returned by r, z and p to GONE, finishes the web view and starts
 * DeleteVideoThread. Returning true tells MediaPlayer that the error was handled, so the player's
 * completion listener is not called for this error.
 */
package app.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.adview.V;
import com.adsmogo.interstitial.i;
import com.adsmogo.util.L;

import java.util.HashMap;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    AdsMogoWebView webView;

    public VideoErrorListener(AdsMogoWebView adsMogoWebView) {
        this.webView = adsMogoWebView;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        L.e("AdsMOGO SDK", what + "   " + extra);
        L.e("AdsMOGO SDK", "Can not play video");
        HashMap adapters;
        i.a();
        adapters = i.b();
        // A null map or a missing key skips the report, and the adapter is null-checked as well
        // because a HashMap can store a null value.
        if (adapters != null && adapters.containsKey(AdsMogoWebView.y(this.webView))) {
            AdsMogoAdapter adsMogoAdapter = (AdsMogoAdapter) adapters.get(AdsMogoWebView.y(this.webView));
            if (adsMogoAdapter != null) {
                adsMogoAdapter.onInterstitialVideoSendResult(false);
            }
        }
        AdsMogoWebView.a(this.webView, false);
        if (AdsMogoWebView.r(this.webView) != null) {
            AdsMogoWebView.r(this.webView).setVisibility(View.GONE);
        }
        if (AdsMogoWebView.z(this.webView) != null) {
            AdsMogoWebView.z(this.webView).setVisibility(View.GONE);
        }
        if (AdsMogoWebView.p(this.webView) != null) {
            AdsMogoWebView.p(this.webView).setVisibility(View.GONE);
            // a is called with a null V only inside this branch, so when p returns null that call
            // is skipped.
            AdsMogoWebView.a(this.webView, (V) null);
        }
        // The web view is finished before the delete thread starts, and the thread is given this
        // listener rather than the web view.
        this.webView.finish();
        new DeleteVideoThread(this).start();
        return true;
    }
}
