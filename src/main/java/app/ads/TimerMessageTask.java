/*
 * Timer task that, on each run, sends a new Message with what = 5 through the owner's field e.
 */
package app.ads;

import android.os.Message;

import com.adsmogo.adview.al;

import java.util.TimerTask;

public final class TimerMessageTask extends TimerTask {
   private al owner;

   public TimerMessageTask(al owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      Message message;
      (message = new Message()).what = 5;
      this.owner.e.sendMessage(message);
   }
}
