package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling grid of tiles, three to a row, with a tip that shows while it is empty.
 */
public final class VideoGridView extends ScrollView {
	final ViewGroup container;
	/**
	 * The order of items gives each tile its slot.
	 */
	final List<BaseItemView> items = new ArrayList<BaseItemView>();
	View emptyView;
	private double itemWidth;
	private double itemHeight;

	public VideoGridView(Context context) {
		super(context);
		this.container = new RelativeLayout(context);
		addView(this.container);
	}

	public final void setLP(RelativeLayout.LayoutParams params) {
		setLayoutParams(params);
	}

	/**
	 * Set this before adding tiles; each slot uses the size at the time its tile is placed.
	 */
	public final void setItemSize(double width, double height) {
		this.itemWidth = width;
		this.itemHeight = height;
	}

	public final void setEmptyView(View view) {
		this.emptyView = view;
		// The tip takes slot 0, the place of the first tile.
		view.setLayoutParams(layoutParamsAt(0));
		// The tip shows only while there are no tiles.
		view.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
		this.container.addView(view);
	}

	public final void addItem(BaseItemView item) {
		// The size before adding gives the new tile the next free slot.
		item.setLayoutParams(layoutParamsAt(this.items.size()));
		this.container.addView(item);
		this.items.add(item);
		// This method only hides the tip; it never shows it again.
		if (this.emptyView != null)
			this.emptyView.setVisibility(View.INVISIBLE);
	}

	/** The slot of the index-th tile: column index % 3, row index / 3. */
	final RelativeLayout.LayoutParams layoutParamsAt(int index) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) this.itemWidth, (int) this.itemHeight);
		params.leftMargin = (int) (index % 3 * this.itemWidth);
		// Rows are 1.1 tile heights apart, a 10% gap. For example, with height 100, index 4 sits
		// at column 1, left 1 × width, top 110.
		params.topMargin = (int) (index / 3 * this.itemHeight * 1.1);
		return params;
	}
}
