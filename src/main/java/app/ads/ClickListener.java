package app.ads;

import android.view.View;

final class ClickListener
	implements android.view.View.OnClickListener
{
	ClickListener(VideoCategoryView adrotator)
	{
		super();
		owner = adrotator;
	}

	public final void onClick(View view)
	{
		((StoryButton)view).setButtonActivity(true);
		VideoCategoryView.showOnly(owner, owner.guoxueView);
	}

	final VideoCategoryView owner;
}
