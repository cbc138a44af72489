// Stand-in for the game ad library's image store (com.qihoo.gamead.res.DrawableManager):
// it decodes a named image from the app's assets, or gives null when there is none.
package com.qihoo.gamead.res;

import android.app.ActivityThread;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class DrawableManager {
	private static DrawableManager instance = null;

	public static synchronized DrawableManager getInstance() {
		if (instance == null) {
			instance = new DrawableManager();
		}
		return instance;
	}

	public Bitmap getImageFromSrcFile(String name) {
		try {
			Application app = ActivityThread.currentApplication();
			InputStream in = app.getAssets().open(name);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
