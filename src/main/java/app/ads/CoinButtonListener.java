package app.ads;

import android.view.View;

import com.hkst.babaxiong.MainActivity;

/**
 * Handles clicks on a video category panel. On the first click, while the panel's adsLoaded flag
 * is false, it loads ads and marks the panel; every click then opens the light app.
 */
final class CoinButtonListener implements View.OnClickListener {
    final VideoCategoryView panel;

    CoinButtonListener(VideoCategoryView page) {
        panel = page;
    }

    @Override
    public final void onClick(View view) {
        if (!panel.adsLoaded) {
            QihooAdAgent.loadAds(MainActivity.instance);
            VideoCategoryView.markAdsLoaded(panel);
        }
        QihooAdAgent.openLightApp(MainActivity.instance);
    }
}
