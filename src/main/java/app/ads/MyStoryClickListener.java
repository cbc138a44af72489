/*
 * Click listener that marks the clicked story button active, shows the menu's my-story page and
 * hides its all-story page.
 */
package app.ads;

import android.view.View;

final class MyStoryClickListener implements View.OnClickListener {
	final MainMenuView owner;
	
	MyStoryClickListener(MainMenuView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		((StoryButton)view).setButtonActivity(true);
		this.owner.myStoryPage.setVisibility(View.VISIBLE);
		this.owner.allStoryPage.setVisibility(View.INVISIBLE);
	}
}
