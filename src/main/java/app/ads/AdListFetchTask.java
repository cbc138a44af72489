/*
 * Requests a page of information-flow ad entries for a channel and hands the result back to the
 * flow on a worker thread. run fills a nine-part path from the channel, the position, a value
 * taken from the activity, the paging numbers and the refresh flag. It passes the URL to
 * AdsMogoInformationFlow.a, then feeds the string result, with the refresh flag, through the
 * flow's a methods. The listener gets onSuccess only when the flow's list is non-null and
 * non-empty. An empty response or an empty list gives onError instead.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.adsmogo.informationflow.AdsMogoInformationFlow;
import com.adsmogo.informationflow.util.AdsMogoRequestDomain;
import com.adsmogo.informationflow.util.L;
import com.adsmogo.informationflow.util.i;

import java.util.Random;

public final class AdListFetchTask implements Runnable {
    private int count;
    private AdsMogoInformationFlow flow;
    private Activity activity;
    private String channel;
    private int offset;
    private int pageSize;
    private int position;
    private boolean refresh;

    public AdListFetchTask(AdsMogoInformationFlow flow, Activity activity, String channel, int position, int offset, int pagesize, int count, boolean refresh) {
        this.flow = flow;
        this.activity = activity;
        this.channel = channel;
        this.position = position;
        this.offset = offset;
        this.pageSize = pagesize;
        this.count = count;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        String url = AdsMogoRequestDomain.b().get(Math.abs((new Random()).nextInt()) % AdsMogoRequestDomain.b().size());
        url = "https://cfg." + AdsMogoRequestDomain.a() + url + "/adlist/%s/%s/%s/%s/%s/%s/%s/%s/%s";
        // Refresh is sent as 1 or 0; for example offset 20, page size 10, count 3 and refresh true
        // end the path with 20/10/3/1.
        String adListUrl = String.format(url, new Object[]{Integer.valueOf(315), this.channel, Integer.valueOf(this.position), "2", i.d(this.activity), Integer.valueOf(this.offset), Integer.valueOf(this.pageSize), Integer.valueOf(this.count), Integer.valueOf(this.refresh?1:0)});
        L.d("AdsMOGO SDK", "InformationFlowUtil adlist url>>>> " + adListUrl);
        String json = AdsMogoInformationFlow.a(this.flow, adListUrl);
        L.i("AdsMOGO SDK", "getlist josn>>>>>>\n" + json);
        if(!TextUtils.isEmpty(json)) {
            // The new list is stored in the flow before the check below, so that check sees this
            // response rather than the previous one.
            AdsMogoInformationFlow.a(this.flow, AdsMogoInformationFlow.a(this.flow, json, this.refresh));
            if(this.flow.a != null) {
                // The null test runs first so size() is never called on a missing list.
                if(AdsMogoInformationFlow.a(this.flow) != null && AdsMogoInformationFlow.a(this.flow).size() > 0) {
                    this.flow.a.onSuccess();
                } else {
                    this.flow.a.onError();
                }
            }
        } else {
            if(this.flow.a != null) {
                this.flow.a.onError();
            }

            L.e("AdsMOGO SDK", "json is null");
        }

    }
}
