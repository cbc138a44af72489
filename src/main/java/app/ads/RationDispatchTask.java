/*
 * Runnable that holds a Ration and passes it to the core's a method when run.
 */
package app.ads;

import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.model.obj.Ration;

public final class RationDispatchTask implements Runnable {
	private Ration ration;
	private AdsMogoCore core;

	public RationDispatchTask(AdsMogoCore core, Ration ration) {
		this.core = core;
		this.ration = ration;
	}

	@Override
	public final void run() {
		core.a(ration);
	}
}
