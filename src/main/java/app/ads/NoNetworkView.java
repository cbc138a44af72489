/*
 * Full-screen layout for the loading and no-network states. The constructor builds three stacked
 * children. The first is a loading progress view that fills the parent. The second is a centered
 * panel with the no-network image and two lines of text, and it starts GONE, so it shows only once
 * its visibility is changed. The third is a thin shadow strip pinned to the top.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qihoo.gamead.res.DrawableManager;
import static com.qihoo.gamead.res.UIConstants.Params;
import com.qihoo.gamead.ui.OnlineLoadingProgressView;

public final class NoNetworkView extends RelativeLayout {

	private RelativeLayout contentLayout;
	public Bitmap noNetworkImage;
	OnlineLoadingProgressView progressView;
	private Context appContext;
	private View topShadow;
	
	public NoNetworkView(Context paramContext)
	  {
	    super(paramContext);
	    // A null context returns before any child is built, leaving an empty layout with
	    // noNetworkImage still null.
	    if (paramContext == null)
	      return;
	    this.noNetworkImage = DrawableManager.getInstance().getImageFromSrcFile("no_network.dat");
	    this.appContext = paramContext;
	    super.setLayoutParams(new LayoutParams(-1, -1));
	    
	    OnlineLoadingProgressView view = new OnlineLoadingProgressView(this.appContext);
	    view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
	    view.setGravity(Gravity.CENTER);
	    // Each child gets a fixed id from one consecutive block, 32787 through 32793.
	    view.setId(32787);
	    this.progressView = view;
	    
	    RelativeLayout view2 = new RelativeLayout(this.appContext);
	    view2.setLayoutParams(new LayoutParams(-1, -1));
	    view2.setGravity(Gravity.CENTER);
	    view2.setVisibility(View.GONE);
	    view2.setId(32788);
	    LinearLayout linearLayout = new LinearLayout(this.appContext);
	    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
	    linearLayout.setId(32789);
	    // Bottom padding lifts the centered image and text slightly above the exact middle.
	    linearLayout.setPadding(0, 0, 0, Params.getmLoadingProgressPaddingW());
	    linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	    linearLayout.setOrientation(LinearLayout.VERTICAL);
	    // Because it is clickable, the panel takes taps itself instead of passing them to views
	    // behind it.
	    linearLayout.setClickable(true);
	    ImageView imageView = new ImageView(this.appContext);
	    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
	    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
	    imageView.setLayoutParams(layoutParams);
	    imageView.setImageBitmap(this.noNetworkImage);
	    imageView.setId(32790);
	    linearLayout.addView(imageView);
	    TextView textView1 = new TextView(this.appContext);
	    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
	    layoutParams2.setMargins(0, Params.getDimensions(10), 0, 0);
	    textView1.setLayoutParams(layoutParams2);
	    textView1.setTextColor(Color.parseColor("#666664"));
	    textView1.setTextSize(16);
	    textView1.setText("网络不给力，请稍后再试！");
	    textView1.setId(32791);
	    linearLayout.addView(textView1);
	    TextView textView2 = new TextView(this.appContext);
	    // The second text view reuses layoutParams2, so both lines carry the same top margin of
	    // Params.getDimensions(10).
	    textView2.setLayoutParams(layoutParams2);
	    textView2.setTextColor(Color.parseColor("#666664"));
	    textView2.setTextSize(16);
	    textView2.setText("轻触刷新");
	    textView2.setId(32792);
	    linearLayout.addView(textView2);
	    view2.addView(linearLayout);
	    this.contentLayout = view2;
	    // The gradient fades from the given color at the top to 0, which is fully transparent, at
	    // the bottom of a strip Params.getDimensions(6) tall.
	    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { -1061109568, 0 });
	    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
	    View view3 = new View(this.appContext);
	    view3.setBackgroundDrawable(gradientDrawable);
	    LayoutParams layoutParams3 = new LayoutParams(-1, Params.getDimensions(6));
	    view3.setVisibility(View.VISIBLE);
	    view3.setId(32793);
	    layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    view3.setLayoutParams(layoutParams3);
	    this.topShadow = view3;
	    // Children are drawn in the order they are added, so the shadow lies over the others and
	    // the error panel lies over the progress view.
	    addView(this.progressView);
	    addView(this.contentLayout);
	    addView(this.topShadow);
	  }
}
