// Stand-in for the game ad library's game-centre screen (com.qihoo.gamead.activity.LightAppActivity):
// it shows the app's PopupLayout when started with the extra "appInfo", else the app's
// SoftwareGameTabLayout whose title bar closes it (ActivityFinisher), and it closes on the
// "cn.u360.lightapp.PACKAGE_FINISH" broadcast (PackageFinishReceiver).
package com.qihoo.gamead.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import app.ads.ActivityFinisher;
import app.ads.AppInfo;
import app.ads.PackageFinishReceiver;
import app.ads.PopupLayout;
import app.ads.SoftwareGameTabLayout;

public class LightAppActivity extends Activity {
	private PackageFinishReceiver finishReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppInfo appInfo = (AppInfo) getIntent().getSerializableExtra("appInfo");
		if (appInfo != null) {
			setContentView(new PopupLayout(this, appInfo));
		} else {
			SoftwareGameTabLayout layout = new SoftwareGameTabLayout(this);
			layout.titleBar.backListener = new ActivityFinisher(this);
			setContentView(layout);
		}
		this.finishReceiver = new PackageFinishReceiver(this);
		registerReceiver(this.finishReceiver, new IntentFilter("cn.u360.lightapp.PACKAGE_FINISH"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(this.finishReceiver);
		super.onDestroy();
	}
}
