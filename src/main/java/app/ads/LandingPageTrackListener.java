/*
 * Landing-page listener that turns back, close, expand, forward and unexpand events into SendTrack
 * calls on the controller, one fixed code each; the two share callbacks do nothing.
 */
package app.ads;

import android.app.Activity;

import com.adsmogo.ycm.android.ads.controller.AdBaseController;
import com.adsmogo.ycm.android.ads.listener.OnLandingPageListener;

public final class LandingPageTrackListener implements OnLandingPageListener{
	private AdBaseController controller;
	
	/**
	 * The type argument is not stored.
	 */
	public LandingPageTrackListener(AdBaseController controller, int type){
		this.controller = controller;
	}
	
	public void OnBack() {
		controller.SendTrack(267);
	}

	public void OnClose() {
		controller.SendTrack(263);
	}

	public void OnExpand() {
		controller.SendTrack(264);
	}

	public void OnForward() {
		controller.SendTrack(266);
	}

	public void OnShare(Activity activity) {
		
	}

	public void OnShareJSInit() {
		
	}

	public void OnUnExpand() {
		controller.SendTrack(265);
	}
}
