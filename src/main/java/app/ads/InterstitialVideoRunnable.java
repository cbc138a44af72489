package app.ads;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.interstitial.i;

import java.util.HashMap;

/**
 * Runs off the caller's thread, waits one second, then reports a sent video result to the adapter
 * keyed by y.
 */
final class InterstitialVideoRunnable implements Runnable {
    private VideoPreparedListener videoListener;

    InterstitialVideoRunnable(VideoPreparedListener videoPreparedListener) {
        this.videoListener = videoPreparedListener;
    }

    @Override
    public final void run() {
        try {
            // An interrupt only cuts the wait short; the report is still sent.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        i.a();
        HashMap adapters = i.b();
        // Nothing is reported if the map is null or has no entry for this key.
        if (adapters != null && adapters.containsKey(AdsMogoWebView.y(this.videoListener.webView))) {
            AdsMogoAdapter adsMogoAdapter = (AdsMogoAdapter) adapters.get(AdsMogoWebView.y(this.videoListener.webView));
            if (adsMogoAdapter != null) {
                adsMogoAdapter.onInterstitialVideoSendResult(true);
            }
        }
    }
}
