// Stand-in for the ad-mediation library's message helper (com.adsmogo.a.a.a.a): shows a short text
// over the activity.
package com.adsmogo.a.a.a;

import android.app.Activity;
import android.widget.Toast;

public class a {
	private final Activity activity;
	private final String text;

	public a(Activity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	public void a() {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
