// Stand-in for the ad-mediation library's country helper (com.adsmogo.controller.k): an ad service,
// not rebuilt. The country comes from the activity's locale.
package com.adsmogo.controller;

import android.app.Activity;

public class k {
	public static String a(Activity activity) {
		return activity.getResources().getConfiguration().getLocales().get(0).getCountry();
	}
}
