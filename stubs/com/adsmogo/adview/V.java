// Stand-in for the ad-mediation library's video view (com.adsmogo.adview.V): the platform's VideoView.
package com.adsmogo.adview;

import android.content.Context;
import android.widget.VideoView;

public class V extends VideoView {
	public V(Context context) {
		super(context);
	}
}
