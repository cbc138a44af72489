package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * An image stretched over its bounds, read from the assets, or from a file when the name holds a
 * path (the thumbnails of downloaded videos).
 */
public class AssetImageView extends ImageView {
	public AssetImageView(Context context, String name) {
		super(context);
		setScaleType(ImageView.ScaleType.FIT_XY);
		setPic(name);
	}

	public final void setPic(String name) {
		Bitmap bitmap = null;
		try {
			// A slash marks a file path. A bare name such as thumb.png is read from the assets.
			if (name.contains("/")) {
				bitmap = BitmapFactory.decodeFile(name);
			} else {
				InputStream in = getContext().getAssets().open(name);
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			}
		} catch (Exception e) {
			Log.e("test", "image " + name + " not loaded", e);
		}
		// On any failure the bitmap stays null and the view shows nothing.
		setImageBitmap(bitmap);
	}
}
