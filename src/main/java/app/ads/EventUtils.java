package app.ads;

public final class EventUtils {
	/**
	 * The time of an event, in milliseconds since 1970.
	 */
	public static long getTimestamp() {
		// This is wall-clock time, so it jumps when the device clock is changed.
		return System.currentTimeMillis();
	}
}
