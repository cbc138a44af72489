/*
 * On each run, calls a on a new instance of a with these arguments: two values read from the flow
 * through AdsMogoInformationFlow.c and b, the channel id given at construction, the number 48, and
 * f.a applied to the flow's c value. InfoFlowPrefetchTask runs the same body.
 */
package app.ads;

import com.adsmogo.informationflow.AdsMogoInformationFlow;
import com.adsmogo.informationflow.util.a;
import com.adsmogo.informationflow.util.f;

public final class InfoFlowRetryTask implements Runnable {
    private AdsMogoInformationFlow flow;
    private final String query;

    public InfoFlowRetryTask(AdsMogoInformationFlow flow, String channelid) {
        this.flow = flow;
        this.query = channelid;
    }

    @Override
    public final void run() {
        new a().a(AdsMogoInformationFlow.c(this.flow), AdsMogoInformationFlow.b(this.flow), this.query, 48, f.a(AdsMogoInformationFlow.c(this.flow)));
    }
}
