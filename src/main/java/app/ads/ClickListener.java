package app.ads;

import android.view.View;

final class ClickListener
	implements android.view.View.OnClickListener
{
	ClickListener(AdRotator adrotator)
	{
		super();
		owner = adrotator;
	}

	public final void onClick(View view)
	{
		((AdWebView2)view).setButtonActivity(true);
		owner.handleButtonClick(owner.guoxueView);
	}

	final AdRotator owner;
}
