package app.ads;

import android.media.MediaPlayer;

import com.adsmogo.adview.AdsMogoWebView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    AdsMogoWebView webView;

    public VideoPreparedListener(AdsMogoWebView adsMogoWebView) {
        this.webView = adsMogoWebView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // The flag is cleared right after this, so the work runs only once per setting even if
        // onPrepared fires again.
        if (AdsMogoWebView.A(this.webView)) {
            this.webView.a();
            new Thread(new InterstitialVideoRunnable(this)).start();
            AdsMogoWebView.b(this.webView, false);
        }
    }
}
