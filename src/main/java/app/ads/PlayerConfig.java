package app.ads;

/**
 * The count is a static int, not final, so it can be reassigned at run time.
 */
public final class PlayerConfig {
	/** Play types: 0 next, 1 repeat, 2 random, each with its icon videoplaytype_N.png. */
	public static int playTypeCount = 3;
}
