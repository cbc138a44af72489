package app.ads;

/**
 * Told when a video joins or leaves the repository.
 */
public interface ItemListener {
	/**
	 * Each call carries the one asset that changed, not the whole repository.
	 */
	void onItemAdded(InlineAsset asset);

	void onItemRemoved(InlineAsset asset);
}
