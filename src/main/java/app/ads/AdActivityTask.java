/*
 * Wraps an activity and a text in a Runnable so that, when run, a helper built from the two is
 * created and invoked.
 */
package app.ads;

import android.app.Activity;

import com.adsmogo.a.a.a.a;
import com.adsmogo.informationflow.AdsMogoInformationFlow;

public final class AdActivityTask implements Runnable {

	private Activity activity;
	private String text;

	public AdActivityTask(AdsMogoInformationFlow flow, Activity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		// A new helper is created on every run, so a task that runs twice builds two of them.
		new a(this.activity, this.text).a();
	}
}
