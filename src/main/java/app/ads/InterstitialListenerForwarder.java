/*
 * Relays the five interstitial controller callbacks (click, close, display, failure and receipt)
 * to the listener in the wrapped AdInterstitial's mItstListener field, with no arguments. The
 * field is read again on each call, so a listener set after construction still receives events.
 * Each event is dropped while the field is null.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.api.AdInterstitial;
import com.adsmogo.ycm.android.ads.conListener.AdItstControllerListener;

public final class InterstitialListenerForwarder implements AdItstControllerListener {
    private AdInterstitial interstitial;

    public InterstitialListenerForwarder(AdInterstitial itst) {
        this.interstitial = itst;
    }

    @Override
    public final void onClickItst() {
        if (this.interstitial.mItstListener != null) {
            this.interstitial.mItstListener.onClickItst();
        }
    }

    @Override
    public final void onCloseItst() {
        if (this.interstitial.mItstListener != null) {
            this.interstitial.mItstListener.onCloseItst();
        }
    }

    @Override
    public final void onDisplayItst() {
        if (this.interstitial.mItstListener != null) {
            this.interstitial.mItstListener.onDisplayItst();
        }
    }

    @Override
    public final void onFailedToReceiveItstAd() {
        if (this.interstitial.mItstListener != null) {
            this.interstitial.mItstListener.onFailedToReceiveItstAd();
        }
    }

    @Override
    public final void onReceivedItstAd() {
        if (this.interstitial.mItstListener != null) {
            this.interstitial.mItstListener.onReceivedItstAd();
        }
    }
}
