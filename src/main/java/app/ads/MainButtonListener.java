package app.ads;

import android.view.View;

import com.hkst.babaxiong.MainActivity;

final class MainButtonListener implements View.OnClickListener {
    final VideoCategoryView panel;

    MainButtonListener(VideoCategoryView u) {
        panel = u;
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
