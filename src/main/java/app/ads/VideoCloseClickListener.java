/*
 * Click handler that dismisses the video dialog player only while it is showing; clicks while it
 * is hidden do nothing.
 */
package app.ads;

import android.view.View;

import com.adsmogo.ycm.android.ads.views.AdVideoDialogPlayer;

public final class VideoCloseClickListener implements View.OnClickListener {
    private AdVideoDialogPlayer player;

    public VideoCloseClickListener(AdVideoDialogPlayer player) {
        this.player = player;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.player.isShowing()) {
            this.player.dismiss();
        }
    }
}
