// Stand-in for the game ad library's app detail screen (com.qihoo.gamead.activity.AppDetailActivity):
// an OnlineWebView that shows the page of the extra "url".
package com.qihoo.gamead.activity;

import android.app.Activity;
import android.os.Bundle;

import com.qihoo.gamead.ui.OnlineWebView;

public class AppDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OnlineWebView view = new OnlineWebView(this);
		view.___15(getIntent().getStringExtra("url"));
		setContentView(view);
	}
}
