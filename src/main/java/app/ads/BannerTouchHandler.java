/*
 * Decides, on each finger-down, whether the touch landed inside the ad view's confirm button,
 * reports confirm or cancel to the view's track listener, then hides the confirm layout and asks
 * for a new layout. The button bounds and the touch point both use screen coordinates, so offsets
 * from parent views do not affect the hit test.
 */
package app.ads;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.ycm.android.ads.views.AdContentView;

public final class BannerTouchHandler implements android.view.View.OnTouchListener {
   private AdContentView view;

   public BannerTouchHandler(AdContentView view) {
      this.view = view;
   }

   @Override
   public final boolean onTouch(View touchedView, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         int[] location = new int[2];
         this.view.mConfirmButton.getLocationOnScreen(location);
         int left = location[0];
         int top = location[1];
         int right = left + this.view.mConfirmButton.getWidth();
         int bottom = top + this.view.mConfirmButton.getHeight();
         Rect buttonBounds = new Rect(left, top, right, bottom);
         // Rect.contains treats right and bottom as exclusive. For example, a button at (100,200)
         // of size 80x40 gives 100..180 by 200..240, so a raw touch at (150,220) confirms and one
         // at (180,220) cancels.
         if(buttonBounds.contains((int)event.getRawX(), (int)event.getRawY())) {
            this.view.mBannerTrackListener.onBannerAreaClickConfirm();
            // The optional touch listener receives only the down event, and only on confirm.
            if(this.view.mBannerTouchListener != null) {
               this.view.mBannerTouchListener.onTouch(touchedView, event);
            }
         } else {
            this.view.mBannerTrackListener.onBannerAreaClickCancle();
         }

         this.view.mConfirmLayout.setVisibility(View.GONE);
         this.view.requestLayout();
      }

      // Returns true for every action, so this listener consumes moves and ups as well as downs.
      return true;
   }
}
