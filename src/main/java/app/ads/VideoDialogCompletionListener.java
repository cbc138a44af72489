/*
 * When playback reaches its end, the listener logs the event and dismisses the video dialog it was
 * built with. After completion, the dialog is always closed and is never restarted or looped.
 */
package app.ads;

import android.media.MediaPlayer;

import com.adsmogo.ycm.android.ads.util.LogUtil;
import com.adsmogo.ycm.android.ads.views.AdVideoDialogPlayer;

// 播放完毕监听器
public final class VideoDialogCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * This dialog is closed on completion and is also the one whose mediaPlayer the prepared
     * listener reads.
     */
    private AdVideoDialogPlayer player;

    /**
     * 构造函数
     * @param player 视频播放窗口
     */
    public VideoDialogCompletionListener(AdVideoDialogPlayer player) {
        this.player = player;
    }

    /**
     * 播放完成
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.addLog("onCompletion");
        this.player.dismiss();
    }

}
