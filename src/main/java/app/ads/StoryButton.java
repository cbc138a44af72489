package app.ads;

import android.content.Context;

/**
 * A button image with an active look. Buttons chained through next and previous form a group in
 * which only one is active.
 */
public final class StoryButton extends AssetImageView {
	private final String imageName;
	public String activeImageName;
	public StoryButton next;
	public StoryButton previous;

	public StoryButton(Context context, String imageName) {
		super(context, imageName);
		this.imageName = imageName;
	}

	public final void setButtonActivity(boolean active) {
		// activeImageName has no default and must be set before a button is activated.
		setPic(active ? this.activeImageName : this.imageName);
		if (active) {
			// Activating resets every button on both sides of the chain; deactivating changes only
			// this one.
			for (StoryButton b = this.next; b != null; b = b.next)
				b.setPic(b.imageName);
			for (StoryButton b = this.previous; b != null; b = b.previous)
				b.setPic(b.imageName);
		}
	}
}
