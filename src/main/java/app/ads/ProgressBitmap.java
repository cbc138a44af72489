package app.ads;

import android.graphics.Bitmap;

/** The image that a loading progress view shows. */
public final class ProgressBitmap {
	/**
	 * The field is null until an image is assigned.
	 */
	public Bitmap bitmap;
}
