package app.ads;

import android.view.View;

import com.hkst.babaxiong.MainActivity;

final class CoinButtonListener implements View.OnClickListener {
    final VideoCategoryView panel;

    CoinButtonListener(VideoCategoryView page) {
        panel = page;
    }

    @Override
    public final void onClick(View view) {
        if (!panel.pendingClick) {
            QihooAdAgent.loadAds(MainActivity.instance);
            VideoCategoryView.markPendingClick(panel);
        }
        QihooAdAgent.openLightApp(MainActivity.instance);
    }
}
