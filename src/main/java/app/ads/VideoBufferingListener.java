package app.ads;

import android.media.MediaPlayer;

import com.adsmogo.ycm.android.ads.views.AdVideoDialogPlayer;

// 缓冲更新监听器
public final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    /**
     * 构造函数
     * @param player 视频播放窗口
     */
    public VideoBufferingListener(AdVideoDialogPlayer player) {
    }

    /**
     * 缓冲更新
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

}
