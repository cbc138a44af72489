package app.ads;

import android.view.View;

/**
 * The trash button: switches delete mode on or off for every tile of the three grids.
 */
final class TrashClickListener implements View.OnClickListener {
	final VideoCategoryView owner;

	TrashClickListener(VideoCategoryView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// editMode is a Boolean, so it must be set before the first tap or unboxing throws.
		this.owner.editMode = Boolean.valueOf(!this.owner.editMode.booleanValue());
		// Every tile is cast to AnimationItemView, so a tile of any other kind throws here.
		for (VideoGridView grid : new VideoGridView[] { this.owner.defaultView, this.owner.gushiView, this.owner.guoxueView })
			for (BaseItemView item : grid.items)
				((AnimationItemView) item).setEdit(this.owner.editMode.booleanValue());
	}
}
