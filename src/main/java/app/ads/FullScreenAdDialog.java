/*
 * Translucent full-screen dialog without a title bar. When it is created, it passes the current
 * orientation from the resources of ShowFullScreenDialog.f(owner) to the static b(), then calls
 * g(owner).
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.adsmogo.adview.ShowFullScreenDialog;

public final class FullScreenAdDialog extends Dialog {
	private ShowFullScreenDialog owner;
	
	/**
	 * The flags argument is unused.
	 */
	public FullScreenAdDialog(ShowFullScreenDialog owner, Activity activity, int flags) {
		super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.owner = owner;		
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShowFullScreenDialog.b(this.owner,
				ShowFullScreenDialog.f(this.owner).getResources()
						.getConfiguration().orientation);
		ShowFullScreenDialog.g(this.owner);
	}
}
