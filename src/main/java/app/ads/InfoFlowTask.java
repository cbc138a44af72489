/*
 * Runs a call on a new helper instance. It passes values read from the owner's flow through
 * AdsMogoInformationFlow.c and .b, the stored text, the constant 48, and f.a of the c value.
 */
package app.ads;

import com.adsmogo.informationflow.AdsMogoInformationFlow;
import com.adsmogo.informationflow.util.a;
import com.adsmogo.informationflow.util.f;

final class InfoFlowTask implements Runnable {
	private AdInfoFetchTask owner;
	private final String text;

	InfoFlowTask(AdInfoFetchTask infoFetchTask, String impurl) {
		this.owner = infoFetchTask;
		this.text = impurl;
	}

	@Override
	public final void run() {
		// The owner's flow is read when run() executes, not when the task is built.
		new a().a(AdsMogoInformationFlow.c(this.owner.flow), AdsMogoInformationFlow.b(this.owner.flow), this.text,
				48, f.a(AdsMogoInformationFlow.c(this.owner.flow)));
	}
}
