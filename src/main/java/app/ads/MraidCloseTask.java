/*
 * Runnable that closes the MRAID interface held by the given AdMessageHandler.
 */
package app.ads;

import com.adsmogo.ycm.android.ads.views.AdMessageHandler;

public final class MraidCloseTask implements Runnable{
    private AdMessageHandler handler;

    public MraidCloseTask(AdMessageHandler messageHandler)
    {
      this.handler = messageHandler;
    }

    public final void run()
    {
      this.handler.mraidInterface.close();
    }
  }
