/*
 * Video view whose measured size starts from the width and height given at construction instead of
 * the video's own. Because it uses getDefaultSize, an EXACTLY or AT_MOST spec from the parent
 * still replaces either side.
 */
package app.ads;

import android.content.Context;
import android.widget.VideoView;

public final class FixedSizeVideoView extends VideoView {
	private int width;
	private int height;
	
	public FixedSizeVideoView(Context context, int width, int height) {
		super(context);
		this.width = width;
		this.height = height;		
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int finalWidth  = getDefaultSize(width, widthMeasureSpec);
		final int finalHeight = getDefaultSize(height, heightMeasureSpec);
		
		setMeasuredDimension(finalWidth, finalHeight);
	}
}
