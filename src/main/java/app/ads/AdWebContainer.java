/*
 * Builds a full-screen ad page layout in code. It has a white action bar with one green button
 * pinned to the bottom, a web view filling the space above it, two thin gradient shadows over the
 * web view's edges, and a loading overlay on top. The views are linked through the fixed ids set
 * here, so the relative-layout rules in the constructor and in createShadow depend on those ids
 * staying as they are. releaseResources frees bitmaps held inside the loading overlay.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qihoo.gamead.res.UIConstants;
import com.qihoo.gamead.ui.OnlineLoadingProgressView;
import com.qihoo.gamead.ui.OnlineLoadingView;
import com.qihoo.gamead.ui.webview.WebViewEx;

public final class AdWebContainer extends RelativeLayout
{
  /**
   * Public so callers can reach it. It starts hidden (GONE), and nothing in this class makes it
   * visible.
   */
  public LinearLayout actionBar;
  private Context context;
  private OnlineLoadingView loadingView;
  private View topShadow;
  public View bottomShadow;
  private WebViewEx webView;

  public AdWebContainer(Context paramContext)
  {
    super(paramContext);
    // With a null context the super call still runs, but no children are created and every field
    // stays null. releaseResources then does nothing, because loadingView is null.
    if (paramContext == null)
      return;
    this.context = paramContext;
    setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    LinearLayout localLinearLayout = new LinearLayout(this.context);
    localLinearLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
    RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(-1, UIConstants.Params.getDimensions(50));
    // Rule 12 is ALIGN_PARENT_BOTTOM, which pins the 50-unit bar to the container's bottom edge.
    localLayoutParams1.addRule(12);
    localLinearLayout.setLayoutParams(localLayoutParams1);
    localLinearLayout.setVisibility(View.GONE);
    // The web view's ABOVE rule below refers to this id, so the bar and that rule must keep the
    // same value.
    localLinearLayout.setId(32800);
    localLinearLayout.setOrientation(LinearLayout.VERTICAL);
    Button localButton = new Button(this.context);
    LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(-1, -1);
    localLayoutParams2.setMargins(UIConstants.Params.getDimensions(6), UIConstants.Params.getDimensions(4), UIConstants.Params.getDimensions(6), UIConstants.Params.getDimensions(4));
    localButton.setLayoutParams(localLayoutParams2);
    localButton.setTextColor(getResources().getColor(android.R.color.white));
    localButton.setTextSize(18.0F);
    // Gravity 17 centers the button label both horizontally and vertically.
    localButton.setGravity(17);
    localButton.setBackgroundColor(Color.parseColor("#ff459e4a"));
    localButton.setId(32801);
    localLinearLayout.addView(localButton);
    this.actionBar = localLinearLayout;
    WebViewEx localWebViewEx = new WebViewEx(this.context);
    RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
    // Rule 2 is ABOVE, so the web view takes the height left above the action bar.
    localLayoutParams3.addRule(2, 32800);
    localWebViewEx.setLayoutParams(localLayoutParams3);
    localWebViewEx.setId(32802);
    this.webView = localWebViewEx;
    // Both shadows anchor their rules to id 32802, which was set on the web view just above.
    this.bottomShadow = createShadow(false);
    this.topShadow = createShadow(true);
    OnlineLoadingView localOnlineLoadingView = new OnlineLoadingView(this.context);
    localOnlineLoadingView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    localOnlineLoadingView.setId(32803);
    localOnlineLoadingView.setVisibility(View.GONE);
    this.loadingView = localOnlineLoadingView;
    // Add order sets drawing order, with later children drawn on top. The shadows cover the web
    // view, and the loading view, added last, covers everything.
    addView(this.actionBar);
    addView(this.webView);
    addView(this.topShadow);
    addView(this.bottomShadow);
    addView(this.loadingView);
  }

  // top shadow is visible and aligned to the web view's top, bottom shadow is hidden and aligned to its bottom
  private View createShadow(boolean top)
  {
    // Only one of the two gradient stops gets the color and the other stays 0, which is
    // transparent. The top shadow therefore fades downward from the top edge, and the bottom
    // shadow darkens toward the bottom edge.
    int[] arrayOfInt = new int[2];
    if (top)
      arrayOfInt[0] = -1061109568;
    else
      arrayOfInt[1] = -1061109568;
    GradientDrawable localGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, arrayOfInt);
    localGradientDrawable.setShape(GradientDrawable.RECTANGLE);
    View localView = new View(this.context);
    localView.setBackgroundDrawable(localGradientDrawable);
    // Each shadow is as wide as the container and 6 scaled units tall.
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, UIConstants.Params.getDimensions(6));
    if (top)
    {
      localView.setVisibility(View.VISIBLE);
      // Rule 6 is ALIGN_TOP, which lines the shadow up with the web view's top edge.
      localLayoutParams.addRule(6, 32802);
    }
    else
    {
      localView.setVisibility(View.GONE);
      // Rule 8 is ALIGN_BOTTOM, which lines the shadow up with the web view's bottom edge.
      localLayoutParams.addRule(8, 32802);
    }
    localView.setLayoutParams(localLayoutParams);
    return localView;
  }

  public final void releaseResources()
  {
    // Each nested reference is null-checked before use, and each bitmap is recycled only if it
    // isn't already recycled. A second call finds the cleared references and does nothing.
    if (this.loadingView != null)
    {
      OnlineLoadingView localOnlineLoadingView = this.loadingView;
      if (localOnlineLoadingView.ˏ != null)
      {
        NoNetworkView localLoadingContent = localOnlineLoadingView.ˏ;
        OnlineLoadingProgressView localProgressView;
        ProgressBitmap localProgressBitmap;
        // The assignments inside the condition capture each level only after its null check has
        // passed, so the chain stops at the first missing piece.
        if ((localLoadingContent.progressView != null) && ((localProgressView = localLoadingContent.progressView).ˎ != null) && ((localProgressBitmap = localProgressView.ˎ).bitmap != null) && (!localProgressBitmap.bitmap.isRecycled()))
        {
          localProgressBitmap.bitmap.recycle();
          localProgressBitmap.bitmap = null;
        }
        if ((localLoadingContent.noNetworkImage != null) && (!localLoadingContent.noNetworkImage.isRecycled()))
          localLoadingContent.noNetworkImage.recycle();
        // Dropping this reference makes the whole inner block skip on later calls.
        localOnlineLoadingView.ˏ = null;
      }
      if ((localOnlineLoadingView.ˊ != null) && (!localOnlineLoadingView.ˊ.isRecycled()))
      {
        localOnlineLoadingView.ˊ.recycle();
        localOnlineLoadingView.ˊ = null;
      }
    }
  }
}
