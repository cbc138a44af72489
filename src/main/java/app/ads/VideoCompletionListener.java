/*
 * Completion callback for an interstitial video in the web view: it removes the view's adapter
 * from the map returned by i.b(), records play time and the end mark on its ration, sends end and
 * close results, then stops playback and hides the player views.
 */
package app.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoWebView;
import com.adsmogo.adview.V;
import com.adsmogo.interstitial.i;

import java.util.HashMap;

public final class VideoCompletionListener
  implements MediaPlayer.OnCompletionListener {
  private AdsMogoWebView view;

  public VideoCompletionListener(AdsMogoWebView webView) {
    this.view = webView;
  }

  public final void onCompletion(MediaPlayer mediaPlayer) {
    i.a();
    HashMap adapterMap = i.b();
    if (adapterMap != null) {
      if (adapterMap.containsKey(AdsMogoWebView.y(this.view))) {
        // Using remove() means a later completion no longer finds the adapter, so results are sent
        // once per entry.
        AdsMogoAdapter adapter = (AdsMogoAdapter)adapterMap.remove(AdsMogoWebView.y(this.view));
        if (adapter != null) {
          // Play time is stored as truncated whole seconds: a 30500 ms duration becomes "30".
          adapter.getRation().videoplaytime = String.valueOf(AdsMogoWebView.p(this.view).getDuration() / 1000);
          adapter.getRation().videoend = 1;
          adapter.onInterstitialVideoEndSendResult();
          adapter.onInterstitialVideoSendCloseed();
        }
      }
    }
    // The cleanup below runs whether or not an adapter was found.
    mediaPlayer.stop();
    this.view.finish();
    AdsMogoWebView.a(this.view, false);
    AdsMogoWebView.r(this.view).setVisibility(View.GONE);
    if (AdsMogoWebView.z(this.view) != null) {
      AdsMogoWebView.z(this.view).setVisibility(View.GONE);
    }
    AdsMogoWebView.p(this.view).setVisibility(View.GONE);
    AdsMogoWebView.a(this.view, (V) null);
  }
}
