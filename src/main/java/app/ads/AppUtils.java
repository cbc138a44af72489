package app.ads;

import android.content.Context;

import com.hkst.babaxiong.MainActivity;

public final class AppUtils {
	/** The player's play type saved as USER/playtype: 0 next, 1 repeat, 2 random. */
	public static int getPlayType() {
		// Needs MainActivity.instance. With no saved value it gives 0.
		return MainActivity.instance.getSharedPreferences("USER", Context.MODE_PRIVATE).getInt("playtype", 0);
	}
}
