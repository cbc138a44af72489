/*
 * Cancel listener: if p.a(controller) is true it calls p.a(controller, false); it calls
 * sendInterstitialCloseed(false) on p.b(controller) when that is not null; then it always calls
 * p.a(controller, 0).
 */
package app.ads;

import android.content.DialogInterface;

import com.adsmogo.adview.p;

public final class InterstitialCancelListener implements DialogInterface.OnCancelListener{
	
	private p adController;

	public InterstitialCancelListener(p adppInterstitialAd) {
		this.adController = adppInterstitialAd;

	}

	public void onCancel(DialogInterface dialog) {
		if (p.a(this.adController)) {
			p.a(this.adController, false);
		}
		if (p.b(this.adController) != null) {
			p.b(this.adController).sendInterstitialCloseed(false);
		}
		p.a(this.adController, 0);
	}

}
