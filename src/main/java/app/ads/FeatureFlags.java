package app.ads;

/**
 * Flags that all take the value of the debug switch.
 */
public final class FeatureFlags {
	/**
	 * defaultFlagB is set but no flag below reads it.
	 */
	private static final boolean defaultFlagA = StatLogger.debug;
	private static final boolean defaultFlagB = StatLogger.debug;
	/**
	 * Every public flag equals StatLogger.debug, fixed when the class loads.
	 */
	public static final boolean adsEnabled = defaultFlagA;
	public static final boolean logEnabled = defaultFlagA;
	public static final boolean popupEnabled = defaultFlagA;
	public static final boolean floatEnabled = defaultFlagA;
	public static final boolean updateEnabled = defaultFlagA;
}
