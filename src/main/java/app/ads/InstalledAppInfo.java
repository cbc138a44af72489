package app.ads;

/**
 * Label, version and APK size of an installed package; all fields default to empty strings.
 */
public final class InstalledAppInfo {
	public static String TAG = "AppInfo";
	public String appName = "";
	public String packName = "";
	/**
	 * versionCode is held as a string, not as the platform's integer.
	 */
	public String versionCode = "";
	public String versionName = "";
	public String appSize = "";
}
