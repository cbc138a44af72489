/*
 * Handles a tap on an animation tile. Every tap hides the tile's new badge. In edit mode the tap
 * opens a confirm dialog whose buttons go to NegativeButtonListener and DeleteConfirmListener.
 * Otherwise it switches the main activity to its video player, resets the player's controls and
 * starts the asset within its tab's list.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;

import com.hkst.babaxiong.MainActivity;

final class ItemClickListener implements View.OnClickListener {
   final AnimationItemView itemView;

   ItemClickListener(AnimationItemView view) {
      this.itemView = view;
   }

   @Override
   public final void onClick(View view) {
      this.itemView.newBadge.setVisibility(View.INVISIBLE);
      // editMode is set through AnimationItemView.setEdit; the dialog message embeds the asset's
      // base name.
      if (this.itemView.editMode) {
         AlertDialog.Builder builder = new AlertDialog.Builder(this.itemView.getContext());
         builder.setMessage("\u786e\u8ba4\u5220\u9664\u52a8\u753b[" + this.itemView.animation.getBaseName() + "]\u5417\uff1f");
         builder.setTitle("");
         builder.setNegativeButton("\u4e0d", new NegativeButtonListener(this));
         builder.setPositiveButton("\u5220\u9664", new DeleteConfirmListener(this));
         AlertDialog dialog = builder.create();
         dialog.show();
      } else {
         MainActivity activity = MainActivity.instance;
         InlineAsset asset = this.itemView.animation;
         // currentScreen is switched before the player is shown, so the activity tracks which screen
         // is active.
         activity.currentScreen = activity.videoPlayer;
         activity.setContentView(activity.videoPlayer);
         VideoPlayerView playerView = activity.videoPlayer;
         // The player is put back into a playing state, with the online tip hidden and the return,
         // next and play-type buttons shown, before a video is chosen.
         playerView.playbackStopped = false;
         playerView.onlineTipView.setVisibility(View.INVISIBLE);
         playerView.returnButton.setVisibility(View.VISIBLE);
         playerView.nextButton.setVisibility(View.VISIBLE);
         playerView.playTypeButton.setVisibility(View.VISIBLE);
         playerView.showControls();
         // The list is this asset's tab list. If no list is returned, playback does not
         // start.
         playerView.videoList = AnimationRepository.getInstance().itemsFor(AnimationRepository.getTypeOf(asset));
         if (playerView.videoList != null) {
            // playVideo receives the asset's position in that list, which indexOf finds by
            // equality.
            int index = playerView.videoList.indexOf(asset);
            playerView.playVideo(index);
         }
      }

   }
}
