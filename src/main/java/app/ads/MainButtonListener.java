package app.ads;

import android.view.View;

import com.hkst.babaxiong.MainActivity;

final class MainButtonListener implements View.OnClickListener {
    final AdRotator panel;

    MainButtonListener(AdRotator u) {
        panel = u;
    }

    @Override
    public final void onClick(View view) {
        if (!panel.pendingClick) {
            QihooAdAgent.loadAds(MainActivity.instance);
            AdRotator.access$1200(panel);
        }
        QihooAdAgent.openLightApp(MainActivity.instance);
    }
}
