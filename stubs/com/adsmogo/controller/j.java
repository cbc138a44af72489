// Stand-in for the ad-mediation library's registry of clicked interstitials (com.adsmogo.controller.j):
// an ad service, not rebuilt. It is the same registry as com.adsmogo.interstitial.i, where
// AdsMogoWebView finds the adapter by the key in its intent.
package com.adsmogo.controller;

public class j extends com.adsmogo.interstitial.i {
}
