package app.ads;

import java.util.Map;

/**
 * One game ad event: its name, when it happened, its parameters and its number in the queue.
 */
public final class EventEntity {
	public static int counter = 0;
	public String name = "";
	public long timestamp = 0;
	public Map params = null;
	/**
	 * The constructors never set index or tag, so they stay 0 and empty until set elsewhere.
	 */
	public int index = 0;
	public String tag = "";

	public EventEntity() {
	}

	public EventEntity(String name, Map params) {
		this.name = name;
		this.params = params;
		// The time is taken at construction, so it records when the event was made, not when it
		// was saved.
		this.timestamp = EventUtils.getTimestamp();
	}

	/**
	 * Marks the event with the tag of the queue that holds it.
	 */
	public final void attachTag(String tag) {
		this.tag = tag;
	}
}
