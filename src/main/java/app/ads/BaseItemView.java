package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Base of the app's screens and tiles. Children are placed by fractions of this view's own size,
 * which setLayoutParams stores.
 */
public class BaseItemView extends RelativeLayout {
	/** Side margin, as a fraction, that centres a child half as wide as its parent. */
	public static double margin = 0.25;
	int viewWidth;
	int viewHeight;
	/** Height of a 320x50 banner stretched across 55% of the width, as a fraction of the height. */
	double adHeight;

	public BaseItemView(Context context) {
		super(context);
	}

	public void setLayoutParams(RelativeLayout.LayoutParams params) {
		super.setLayoutParams(params);
		// Width and height are stored as given, so exact pixel sizes are needed. MATCH_PARENT
		// would store -1.
		this.viewWidth = params.width;
		this.viewHeight = params.height;
		// At 640x1000: 0.55*640*50/320/1000 = 0.055. A height of 0 gives 0.
		this.adHeight = this.viewHeight == 0 ? 0 : 0.55 * this.viewWidth * 50 / 320 / this.viewHeight;
		layoutChildren();
	}

	/** Places the children once the size is known; subclasses that build them early override it. */
	public void layoutChildren() {
	}

	RelativeLayout.LayoutParams createLayoutParams(double x, double y, double w, double h) {
		// The casts truncate: 0.45 of 1000 gives 450, 0.333 of 100 gives 33.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (w * this.viewWidth),
				(int) (h * this.viewHeight));
		params.leftMargin = (int) (x * this.viewWidth);
		params.topMargin = (int) (y * this.viewHeight);
		return params;
	}
}
