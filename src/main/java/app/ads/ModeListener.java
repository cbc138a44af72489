package app.ads;

/**
 * Told when the baby mode is switched. The menu answers setModelMode, the my-stories page
 * setButtonsHidden.
 */
public interface ModeListener {
	/**
	 * By default, switching the mode also hides or shows the buttons, so a listener that only
	 * overrides setButtonsHidden still reacts.
	 */
	default void setModelMode(boolean on) {
		setButtonsHidden(on);
	}

	default void setButtonsHidden(boolean on) {
	}
}
