/*
 * Runnable that passes a stored click URL and adapter to BaiDuInterstitialApiAdapter.b when run,
 * then hands the URL and any non-null returned body to L.d.
 */
package app.ads;

import com.adsmogo.adapters.api.BaiDuInterstitialApiAdapter;
import com.adsmogo.util.L;

/**
 * 
 * 百度点击上报
 */
public final class BaiDuClickLogTask implements Runnable {

    public BaiDuClickLogTask(
    	BaiDuInterstitialApiAdapter baiduinterstitialapiadapter,
    	String s) {
		adapter = baiduinterstitialapiadapter;
		clickUrl = s;
    }

    public final void run() {
    	String retBody = BaiDuInterstitialApiAdapter.b(adapter, clickUrl);
	    // A null result from b is dropped, so nothing is reported for that click.
	    if (retBody != null) {
		L.d("AdsMOGO SDK", "BaiDuApiAdapter load Clklogurl:" + clickUrl
			+ "," + retBody);
	    }
	}

	private BaiDuInterstitialApiAdapter adapter;
	private final String clickUrl;
}
