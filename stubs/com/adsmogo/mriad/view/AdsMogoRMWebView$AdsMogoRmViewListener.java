// Stand-in for the ad-mediation library's rich-media listener, as the files import it by its binary
// name (com.adsmogo.mriad.view.AdsMogoRMWebView$AdsMogoRmViewListener): an ad service, not rebuilt.
package com.adsmogo.mriad.view;

public interface AdsMogoRMWebView$AdsMogoRmViewListener {
	void handleRequest(String request);

	void onAdFailure();

	void onAdStart();

	void onAdStop();

	void onAdSucceed();

	boolean onDefaultClose();

	boolean onExpand();

	boolean onExpandClose();

	boolean onResize();

	boolean onResizeClose();
}
