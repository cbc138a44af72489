/*
 * Runnable that hands the stored AdsCount and Context to a new instance of a when run; the core
 * argument is not kept.
 */
package app.ads;

import android.content.Context;

import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.controller.count.AdsCount;
import com.adsmogo.controller.count.a;

public final class CountTask implements Runnable {
	private AdsCount count;
	private Context context;

	public CountTask(AdsMogoCore core, AdsCount count, Context context) {
		this.count = count;
		this.context = context;
	}

	@Override
	public final void run() {
		new a().a(count, context);
	}
}
