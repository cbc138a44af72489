/*
 * Builds a full-width title bar of fixed height with a back control at its left. The control is a
 * clickable horizontal group holding an arrow image and a text label, and its background turns a
 * solid color while pressed. Both bitmaps are loaded from asset files through DrawableManager at
 * construction time. Clicks on the group go to TitleBarClickListener. backListener is a public
 * field that starts null.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihoo.gamead.res.DrawableManager;
import com.qihoo.gamead.res.UIConstants;

public final class TitleBar extends LinearLayout {
    public Finishable backListener;
    private Context context;
    private LinearLayout container;
    public Bitmap backgroundBitmap;
    public Bitmap backButtonBitmap;

    public TitleBar(Context ctx) {
        super(ctx);
        this.context = ctx;
        this.backgroundBitmap = DrawableManager.getInstance().getImageFromSrcFile("titlebar_bg.dat");
        this.backButtonBitmap = DrawableManager.getInstance().getImageFromSrcFile("titlebar_back_normal.dat");
        // Width fills the parent; height is the title height taken from UIConstants.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UIConstants.Params.getmTitleH());
        this.setLayoutParams(params);
        this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        this.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), backgroundBitmap));

        this.container = new LinearLayout(this.context);
        this.container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        this.container.setOrientation(LinearLayout.HORIZONTAL);
        this.container.setGravity(Gravity.CENTER_VERTICAL);
        // The pressed-state background is set on the group rather than on the image, so the whole
        // arrow-and-label area highlights on touch.
        this.container.setBackgroundDrawable(createButtonBackground());
        
        ImageView backImg = new ImageView(this.context);
        backImg.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Ten units of padding each side of the arrow, and twenty to the right of the label, widen
        // the tap area; every size goes through getDimensions.
        backImg.setPadding(UIConstants.Params.getDimensions(10), 0, UIConstants.Params.getDimensions(10), 0);
        backImg.setImageBitmap(backButtonBitmap);
        this.container.addView(backImg);

        TextView backText = new TextView(this.context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = UIConstants.Params.getDimensions(5);
        backText.setLayoutParams(textParams);
        backText.setPadding(0, 0, UIConstants.Params.getDimensions(10) * 2, 0);
        backText.setTextAppearance(this.context, android.R.style.TextAppearance_Medium);
        backText.setText("返回");
        backText.setTextColor(this.getResources().getColor(android.R.color.white));
        this.container.addView(backText);
        
        // The listener is on the group; the image and text are not clickable, so taps on either
        // one reach it.
        this.container.setOnClickListener(new TitleBarClickListener(this));
        this.addView(this.container);
    }

    /**
     * Returns null if building the drawables throws, which leaves the group with no background.
     */
    private static StateListDrawable createButtonBackground() {
        try {
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setColor(Color.TRANSPARENT);
            normalDrawable.setShape(GradientDrawable.RECTANGLE);
            
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(Color.parseColor("#ff459e4a"));
            pressedDrawable.setShape(GradientDrawable.RECTANGLE);
            
            StateListDrawable stateDrawable = new StateListDrawable();
            // The pressed entry is added first because StateListDrawable uses the first state that
            // matches; in the other order, a pressed view would match the plain enabled entry and
            // never highlight.
            stateDrawable.addState(
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},
                    pressedDrawable);
            stateDrawable.addState(
                    new int[]{android.R.attr.state_enabled},
                    normalDrawable);
            return stateDrawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
