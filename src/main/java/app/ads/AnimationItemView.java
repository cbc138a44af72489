/*
 * Builds a tile for one animation asset by stacking four images in this order: a frame, the
 * asset's thumbnail, a new badge and a delete badge, so later children draw on top of earlier
 * ones. Both badges start hidden. Taps go to ItemClickListener, which reads editMode, newBadge and
 * the asset from this view. The children get no size until setLayoutParams runs.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public final class AnimationItemView extends BaseItemView {
   InlineAsset animation;
   private AssetImageView thumbnail;
   AssetImageView newBadge;
   private AssetImageView deleteBadge;
   boolean editMode;
   private AssetImageView frameIcon;

   public AnimationItemView(Context context, InlineAsset animation) {
      super(context);
      this.animation = animation;
      this.editMode = false;
      this.frameIcon = new AssetImageView(context, "xiangkuang.png");
      this.thumbnail = new AssetImageView(context, this.animation.pngName);
      this.newBadge = new AssetImageView(context, "newmovie.png");
      this.deleteBadge = new AssetImageView(context, "X.png");
      // Both badges start hidden; setNew reveals the new badge and setEdit toggles the delete
      // badge, while a tap hides the new badge again.
      this.deleteBadge.setVisibility(View.INVISIBLE);
      this.newBadge.setVisibility(View.INVISIBLE);
      this.addView(this.frameIcon);
      this.addView(this.thumbnail);
      this.addView(this.newBadge);
      this.addView(this.deleteBadge);
      this.setOnClickListener(new ItemClickListener(this));
   }

   public final void setNew() {
      this.newBadge.setVisibility(View.VISIBLE);
   }

   /**
    * The flag is kept as well as the badge, because ItemClickListener reads editMode to choose
    * between the delete dialog and playback.
    */
   public final void setEdit(boolean edit) {
      this.editMode = edit;
      if (this.editMode) {
         this.deleteBadge.setVisibility(View.VISIBLE);
      } else {
         this.deleteBadge.setVisibility(View.INVISIBLE);
      }

   }

   @Override
   public final void setLayoutParams(RelativeLayout.LayoutParams params) {
      super.setLayoutParams(params);
      // The width and height must be stored before createLayoutParams uses them.
      this.viewWidth = params.width;
      this.viewHeight = params.height;
      // Each child gets its own four values for createLayoutParams, computed from the stored size;
      // the frame uses 0, 0, 1, 1, and both badges start at 0, 0, with the delete badge the
      // smaller.
      this.frameIcon.setLayoutParams(this.createLayoutParams(0.0D, 0.0D, 1.0D, 1.0D));
      this.thumbnail.setLayoutParams(this.createLayoutParams(0.045D, 0.065D, 0.89D, 0.85D));
      this.newBadge.setLayoutParams(this.createLayoutParams(0.0D, 0.0D, 0.3D, 0.3D));
      this.deleteBadge.setLayoutParams(this.createLayoutParams(0.0D, 0.0D, 0.2D, 0.2D));
   }
}
