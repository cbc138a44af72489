/*
 * On click, marks the clicked view active as a StoryButton and has VideoCategoryView.showOnly show
 * only the owner's guoxueView.
 */
package app.ads;

import android.view.View;

final class GuoxueTabClickListener
	implements android.view.View.OnClickListener
{
	GuoxueTabClickListener(VideoCategoryView owner)
	{
		super();
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		((StoryButton)view).setButtonActivity(true);
		VideoCategoryView.showOnly(owner, owner.guoxueView);
	}

	final VideoCategoryView owner;
}
