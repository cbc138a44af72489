/*
 * Starts playback once the player's media is ready, hides the dialog's buffering view, and resumes
 * from the stored position. The size check reads the dialog's own mediaPlayer, but start and seek
 * act on the callback's player.
 */
package app.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.adsmogo.ycm.android.ads.util.LogUtil;
import com.adsmogo.ycm.android.ads.views.AdVideoDialogPlayer;

// 视频准备完毕监听
public final class VideoDialogPreparedListener implements MediaPlayer.OnPreparedListener {
    private AdVideoDialogPlayer player;

    /**
     * 构造函数
     * @param player 视频播放窗口
     */
    public VideoDialogPreparedListener(AdVideoDialogPlayer player) {
        this.player = player;
    }

    /**
     * 视频准备完毕
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (null == this.player.mediaPlayer) {
            return;
        }
        int videoWidth = this.player.mediaPlayer.getVideoWidth();
        int videoHeight = this.player.mediaPlayer.getVideoHeight();
        // A video that reports a zero width or height is neither started nor revealed, so the
        // buffering view stays shown.
        if (videoHeight != 0 && videoWidth != 0) {
            LogUtil.addLog("开始播放 mSeek = " + this.player.mSeek);
            mp.start(); // 开始播放
            this.player.cacheView.setVisibility(View.GONE); //关闭缓冲进度条
            // 恢复上次播放的位置
            if (this.player.mSeek > 0) {
                mp.seekTo(this.player.mSeek);
            }
        }
    }

}
