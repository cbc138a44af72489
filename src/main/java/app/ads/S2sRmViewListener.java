/*
 * Relays lifecycle events from a rich-media ad web view to the adapter that owns it. Start and
 * stop events resume or pause rotation on the core fetched through the adapter, skipping the call
 * when that fetch returns null. Success and failure are reported back through the adapter's a
 * method together with its q value. Resize, expand and close callbacks only log and return false.
 */
package app.ads;

import com.adsmogo.adapters.api.AdsMogoS2sAdapter;
import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.mriad.view.AdsMogoRMWebView;
import com.adsmogo.util.L;

public final class S2sRmViewListener implements AdsMogoRMWebView.AdsMogoRmViewListener {
	private AdsMogoS2sAdapter adapter;

	public S2sRmViewListener(AdsMogoS2sAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleRequest(String request) {
		L.d("AdsMOGO SDK", "s2s Rm mogo handleRequest");
	}

	@Override
	public final void onAdStop() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onAdStop");
		AdsMogoCore core = AdsMogoS2sAdapter.r(this.adapter).get();
		if (core != null) {
			core.adwoPuseRotate();
		}

	}

	@Override
	public final boolean onResizeClose() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onResizeClose");
		return false;
	}

	@Override
	public final void onAdStart() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onAdStart");
		AdsMogoCore core = AdsMogoS2sAdapter.r(this.adapter).get();
		if (core != null) {
			// Passes false to startRotate; onAdStop pauses through adwoPuseRotate, so a start
			// after a stop resumes rotation on the same core.
			core.startRotate(false);
		}

	}

	@Override
	public final boolean onResize() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onResize");
		return false;
	}

	@Override
	public final boolean onDefaultClose() {
		// Unlike the other callbacks, default close is not logged, but like them it returns false.
		return false;
	}

	@Override
	public final boolean onExpandClose() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onExpandClose");
		return false;
	}

	@Override
	public final boolean onExpand() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onExpand");
		return false;
	}

	@Override
	public final void onAdSucceed() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onAdSucceed");
		this.adapter.a(true, AdsMogoS2sAdapter.q(this.adapter));
	}

	@Override
	public final void onAdFailure() {
		L.d("AdsMOGO SDK", "s2s Rm mogo onAdFailure");
		this.adapter.a(false, AdsMogoS2sAdapter.q(this.adapter));
	}
}
