// Stand-in for the ad-mediation library's settings holder (com.adsmogo.util.AdsMogoUtil): an ad
// service, not rebuilt. `a` tells the config source to wait for a splash's configuration on its
// timer; it is off unless the embedding app sets it.
package com.adsmogo.util;

public final class AdsMogoUtil {
	public static boolean a = false;
}
