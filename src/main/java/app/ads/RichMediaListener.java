/*
 * Rich-media listener for an interstitial adapter. A failure reports false through
 * sendInterstitialRequestResult, success calls adapter.f(), and the other callbacks only log.
 * Every boolean callback returns false.
 */
package app.ads;

import com.adsmogo.adapters.api.PublicCustomInterstitialAdapter;
import com.adsmogo.mriad.view.AdsMogoRMWebView;
import com.adsmogo.util.L;

public final class RichMediaListener implements AdsMogoRMWebView.AdsMogoRmViewListener {
	private PublicCustomInterstitialAdapter adapter;
	public RichMediaListener(PublicCustomInterstitialAdapter adapter){
		this.adapter = adapter;
	}
	
	public void handleRequest(String request) {
		L.d("AdsMOGO SDK", "s2s Rm mogo handleRequest");
	}

	public void onAdFailure() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onAdFailure");
		adapter.sendInterstitialRequestResult(false);
	}

	public void onAdStart() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onAdStart");
	}

	public void onAdStop() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onAdStop");
	}

	public void onAdSucceed() {
		L.d("AdsMOGO SDK", "publicCustom Rm mogo onAdSucceed");
		adapter.f();
	}

	public boolean onDefaultClose() {
		// Only when the ad type from g(adapter) is 128 does a default close call b() on
		// j(adapter), and only when that object is not null.
		if (PublicCustomInterstitialAdapter.g(adapter).getAdType() == 128) {
			if (PublicCustomInterstitialAdapter.j(adapter) != null)
				PublicCustomInterstitialAdapter.j(adapter).b();
		}
		return false;
	}

	public boolean onExpand() {
		L.d("AdsMOGO SDK", "publicCustom Rm mogo onExpand");
		return false;
	}

	public boolean onExpandClose() {
		L.d("AdsMOGO SDK", "publicCustom Rm mogo onExpandClose");
		return false;
	}

	public boolean onResize() {
		L.d("AdsMOGO SDK", "publicCustom Rm mogo onResize");
		return false;
	}

	public boolean onResizeClose() {
		L.d("AdsMOGO SDK", "publicCustom Rm mogo onResizeClose");
		return false;
	}
	
}
