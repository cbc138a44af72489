// Stand-in for the ad-mediation library's image callback (com.adsmogo.util.n): gets a loaded image.
package com.adsmogo.util;

import android.graphics.drawable.Drawable;

public interface n {
	void a(Drawable drawable);
}
