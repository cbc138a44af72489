/*
 * Relays the three banner controller callbacks (failure, receipt and click) to the listener stored
 * on the wrapped AdView, passing that AdView along. mBannerListener is read again on every call
 * and checked for null, so events arriving while no listener is set are dropped.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.api.AdView;
import com.adsmogo.ycm.android.ads.conListener.AdBannerControllerListener;

public final class BannerListenerForwarder implements AdBannerControllerListener {
    private AdView banner;

    public BannerListenerForwarder(AdView view) {
        this.banner = view;
    }

    @Override
    public final void onBannerFailedToReceiveAd() {
        if (this.banner.mBannerListener != null) {
            this.banner.mBannerListener.onFailedToReceiveAd(this.banner);
        }
    }

    @Override
    public final void onBannerReceived() {
        if (this.banner.mBannerListener != null) {
            this.banner.mBannerListener.onReceiveAd(this.banner);
        }
    }

    @Override
    @Deprecated
    public final void onClickBanner() {
        if (this.banner.mBannerListener != null) {
            this.banner.mBannerListener.onClickBanner(this.banner);
        }
    }
}
