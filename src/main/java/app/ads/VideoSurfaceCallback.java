/*
 * Ties video playback to the life of its drawing surface. When a surface is created and a media
 * player exists but is idle, play starts on the new holder. When the surface is destroyed during
 * playback, the current position goes to mSeek and playback stops. Size changes are ignored.
 */
package app.ads;

import android.view.SurfaceHolder;

import com.adsmogo.ycm.android.ads.views.AdVideoDialogPlayer;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    private AdVideoDialogPlayer player;

    public VideoSurfaceCallback(AdVideoDialogPlayer player) {
        this.player = player;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (this.player.mediaPlayer != null && !this.player.mediaPlayer.isPlaying()) {
            this.player.play(surfaceHolder);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (this.player.mediaPlayer != null && this.player.mediaPlayer.isPlaying()) {
            // The position is read before stop, so mSeek holds the point reached when the surface
            // went away.
            this.player.mSeek = this.player.mediaPlayer.getCurrentPosition();
            this.player.mediaPlayer.stop();
        }
    }
}
