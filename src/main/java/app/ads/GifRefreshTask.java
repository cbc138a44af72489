package app.ads;

import android.os.Message;

import com.adsmogo.ycm.android.ads.views.GifImageView;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and hands work to mGifMsgHandler as message 1 instead of calling the
 * view.
 */
public final class GifRefreshTask extends TimerTask {
    private GifImageView gifImageView;

    public GifRefreshTask(GifImageView gifImageView) {
        this.gifImageView = gifImageView;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.gifImageView.mGifMsgHandler.sendMessage(message);
    }
}
