/*
 * Click listener that marks the clicked story button active, shows the menu's all-story page and
 * hides its my-story page.
 */
package app.ads;

import android.view.View;

final class AllStoryClickListener implements View.OnClickListener {
	final MainMenuView owner;
	
	AllStoryClickListener(MainMenuView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		((StoryButton)view).setButtonActivity(true);
		this.owner.myStoryPage.setVisibility(View.INVISIBLE);
		this.owner.allStoryPage.setVisibility(View.VISIBLE);
	}
}
