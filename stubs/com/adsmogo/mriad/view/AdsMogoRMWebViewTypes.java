// Part of the stand-in for the ad-mediation library's rich-media view: it holds the listener under
// the name AdsMogoRMWebView.AdsMogoRmViewListener, since the binary name
// AdsMogoRMWebView$AdsMogoRmViewListener is the top-level interface that other files import.
package com.adsmogo.mriad.view;

public interface AdsMogoRMWebViewTypes {
	interface AdsMogoRmViewListener extends AdsMogoRMWebView$AdsMogoRmViewListener {
	}
}
