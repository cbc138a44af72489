package app.ads;

/** Closes the screen that holds the game centre's title bar. */
public interface Finishable {
	/**
	 * Takes no arguments and returns nothing, so the caller cannot tell whether the close worked.
	 */
	void dismiss();
}
