package app.ads;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings, read from the asset config.properties.
 */
public final class ConfigReader {
	public final Properties properties = new Properties();

	public ConfigReader(Context context) {
		// A missing or broken file leaves the properties empty instead of failing.
		try {
			InputStream in = context.getAssets().open("config.properties");
			this.properties.load(in);
			in.close();
		} catch (Exception e) {
			Log.e("test", "config.properties not read", e);
		}
	}
}
