/*
 * Tells the video player when the orientation in the resource configuration differs from the last
 * one the player recorded. Raw angle events are ignored unless that configuration value has
 * changed.
 */
package app.ads;

import android.content.Context;
import android.view.OrientationEventListener;

import com.adsmogo.ycm.android.ads.views.AdVideoDialogPlayer;

public final class VideoOrientationListener extends OrientationEventListener {
   private AdVideoDialogPlayer player;

   public VideoOrientationListener(AdVideoDialogPlayer player, Context context) {
      super(context);
      this.player = player;
   }

   @Override
   public final void onOrientationChanged(int orientation) {
      int nowOrientation = this.player.mContext.getResources().getConfiguration().orientation;
      if(nowOrientation != this.player.lastOrientation) {
         synchronized(this) {
            // lastOrientation is stored before onOrientationChange runs, so later events with the
            // same orientation skip the player. The lock is held on this listener object only.
            this.player.lastOrientation = nowOrientation;
            this.player.onOrientationChange(nowOrientation);
         }
      }

   }
}
