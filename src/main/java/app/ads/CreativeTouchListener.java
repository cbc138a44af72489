/*
 * Handles touch-down events on an ad view according to the material's content type. For "ht5"
 * content it focuses the web view and passes the event to the banner touch listener. For other
 * types with a positive button size, it asks the content view for a click area built from the
 * stored position and size and lets onAdTouchEvent decide. Every other event returns false and is
 * not consumed.
 */
package app.ads;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.ycm.android.ads.base.AdMaterial;
import com.adsmogo.ycm.android.ads.util.LogUtil;
import com.adsmogo.ycm.android.ads.views.AdContentView;

public final class CreativeTouchListener implements android.view.View.OnTouchListener
{

    public CreativeTouchListener(AdContentView adcontentview, AdMaterial admaterial, int btnWidth, int btnHeight, int viewX, int viewY)
    {
        contentView = adcontentview;
        material = admaterial;
        this.btnWidth = btnWidth;
        this.btnHeight = btnHeight;
        this.viewX = viewX;
        this.viewY = viewY;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            // getcType() must not return null, because equalsIgnoreCase is called on its result.
            if (material.getcType().equalsIgnoreCase("ht5"))
            {
                contentView.mWebView.requestFocus();
                if (contentView.mBannerTouchListener != null)
                    return contentView.mBannerTouchListener.onTouch(view, motionevent);
            } else
            {
                // A width or height of zero or less skips the click-area path, so a 0x40 button
                // falls back to the banner listener.
                if (btnWidth > 0 && btnHeight > 0)
                {
                    Rect rect = contentView.calcBtnClickArea(viewX, viewY, btnWidth, btnHeight);
                    LogUtil.addLog("webview onTouch down");
                    return contentView.onAdTouchEvent(view, motionevent, rect);
                }
                if (contentView.mBannerTouchListener != null)
                    return contentView.mBannerTouchListener.onTouch(view, motionevent);
            }
        }
        return false;
    }

    private AdContentView contentView;
    private final int btnHeight;
    private final int btnWidth;
    private final AdMaterial material;
    private final int viewX;
    private final int viewY;
}
