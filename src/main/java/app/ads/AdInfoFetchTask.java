/*
 * Fetches the details of one information-flow ad on a worker thread and stores them in the owning
 * flow at the position this task was created for. run builds a request URL from a random host
 * part, the flow and the ad's id, and hands it to AdsMogoInformationFlow.a. The string result goes
 * to AdsMogoInformationFlow.b. An empty string or a null from b ends in onADError. Otherwise the
 * ad is marked as fetched, a follow-up thread starts with its id, and onADSuccess reports it.
 * Every listener call is skipped while flow.a is null.
 */
package app.ads;

import android.text.TextUtils;

import com.adsmogo.informationflow.AdsMogoInformationFlow;
import com.adsmogo.informationflow.InformationFlow;
import com.adsmogo.informationflow.util.AdsMogoRequestDomain;
import com.adsmogo.informationflow.util.L;

import java.util.Random;

public final class AdInfoFetchTask implements Runnable {
    final AdsMogoInformationFlow flow;
    private InformationFlow info;
    private int index;

    public AdInfoFetchTask(AdsMogoInformationFlow flow, InformationFlow info, int position) {
        this.flow = flow;
        this.info = info;
        this.index = position;
    }

    @Override
    public final void run() {
        // The index is taken modulo the list size, which spreads requests over the entries of
        // AdsMogoRequestDomain.b() and requires that list to be non-empty.
        String url = AdsMogoRequestDomain.b().get(Math.abs((new Random()).nextInt()) % AdsMogoRequestDomain.b().size());
        url = String.format("https://cfg." + AdsMogoRequestDomain.a() + url + "/adinfo/%s/%s/%s", new Object[]{Integer.valueOf(315), AdsMogoInformationFlow.b(this.flow), this.info.getAdid()});
        L.e("AdsMOGO SDK", url);
        String json = AdsMogoInformationFlow.a(this.flow, url);
        if(TextUtils.isEmpty(json)) {
            L.e("AdsMOGO SDK", "adsMogoInformationFlow  adinfo json is null");
            if(this.flow.a != null) {
                this.flow.a.onADError();
            }

        } else {
            L.i("AdsMOGO SDK", "getInfor json>>>>\n" + json);
            // The result replaces the object passed to the constructor, so the id, the flags and
            // the callback below all use the new object.
            this.info = AdsMogoInformationFlow.b(this.flow, json);
            if(this.info == null) {
                L.e("AdsMOGO SDK", "adsMogoInformationFlow  parseInformationFlowJsonString is error");
                if(this.flow.a != null) {
                    this.flow.a.onADError();
                }

            } else {
                String adid = this.info.getAdid();
                (new Thread(new InfoFlowTask(this, adid))).start();
                this.info.setIsgetAd(true);
                // The ad count stored on the entry is the size of the flow's list at the moment of
                // storing.
                this.info.setAd_count(AdsMogoInformationFlow.a(this.flow).size());
                AdsMogoInformationFlow.a(this.flow).set(this.index, this.info);
                if(this.flow.a != null) {
                    this.flow.a.onADSuccess(this.info);
                }

            }
        }
    }
}
