// Stand-in for the banner library's view (com.baidu.mobads.AdView): an ad service, not rebuilt.
// It keeps the app id and secret it is given; it fetches and shows no ads.
package com.baidu.mobads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	static String appSid;
	static String appSec;

	public AdView(Context context) {
		super(context);
	}

	public static void setAppSid(Context context, String sid) {
		appSid = sid;
	}

	public static void setAppSec(Context context, String sec) {
		appSec = sec;
	}
}
