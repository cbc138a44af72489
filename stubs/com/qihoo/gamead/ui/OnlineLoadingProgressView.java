// Stand-in for the game ad library's loading spinner (com.qihoo.gamead.ui.OnlineLoadingProgressView):
// the loading image and a line of text.
package com.qihoo.gamead.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.ProgressBitmap;

import com.qihoo.gamead.res.DrawableManager;

public class OnlineLoadingProgressView extends LinearLayout {
	public ProgressBitmap ˎ;

	public OnlineLoadingProgressView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		this.ˎ = new ProgressBitmap();
		this.ˎ.bitmap = DrawableManager.getInstance().getImageFromSrcFile("loading.dat");
		ImageView image = new ImageView(context);
		image.setImageBitmap(this.ˎ.bitmap);
		addView(image);
		TextView text = new TextView(context);
		text.setTextColor(Color.parseColor("#666664"));
		text.setText("正在加载...");
		addView(text);
	}
}
