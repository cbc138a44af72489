package com.hkst.babaxiong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import app.ads.HostRunner;

/**
 * The start: runs MainActivity in Robolectric as the host would (create, start, resume), taps the
 * views given by -Dtap (comma-separated paths of child indices, as printed), then prints the shown
 * screen's view tree and writes its picture to target/start.png.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Work posted during create, start and resume runs before any tap.
		ShadowLooper.idleMainLooper();
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		// Without -Dtap, the split gives one empty path, which is skipped. For example,
		// -Dtap=0/2,1 taps child 2 of child 0, then child 1.
		for (String path : System.getProperty("tap", "").split(",")) {
			if (path.isEmpty())
				continue;
			// Paths start under the content root's first child, the view that print calls
			// "screen".
			View view = root.getChildAt(0);
			for (String index : path.split("/"))
				view = ((ViewGroup) view).getChildAt(Integer.parseInt(index));
			System.out.println("tap " + path);
			view.performClick();
			ShadowLooper.idleMainLooper();
		}
		View decor = activity.getWindow().getDecorView();
		// Measured and laid out at 800×480, which at mdpi is the w800dp-h480dp screen, so the
		// printed bounds and the picture match the device.
		decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 800, 480);
		print(root.getChildAt(0), "", "");
		Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// -Dpicture sets another path, but its folder must already exist.
		FileOutputStream out = new FileOutputStream(System.getProperty("picture", "target/start.png"));
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static void print(View view, String path, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String shown = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
		System.out.println(indent + (path.isEmpty() ? "screen" : path) + " " + view.getClass().getSimpleName() + text + " "
				+ shown + " [" + view.getLeft() + "," + view.getTop() + "][" + view.getRight() + "," + view.getBottom() + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), path.isEmpty() ? "" + i : path + "/" + i, indent + "  ");
	}
}
