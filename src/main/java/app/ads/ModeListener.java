package app.ads;

/**
 * Told when the baby mode is switched. The menu answers setModelMode, the my-stories page
 * setEditVisible.
 */
public interface ModeListener {
	default void setModelMode(boolean on) {
		setEditVisible(on);
	}

	default void setEditVisible(boolean on) {
	}
}
