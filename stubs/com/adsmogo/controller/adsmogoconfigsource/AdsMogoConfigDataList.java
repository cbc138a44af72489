// Stand-in for the ad-mediation library's list of fetched configurations: an ad service, not
// rebuilt. The configuration taken last is the current one.
package com.adsmogo.controller.adsmogoconfigsource;

import java.util.ArrayList;

public class AdsMogoConfigDataList {
	private final ArrayList<AdsMogoConfigData> list = new ArrayList<AdsMogoConfigData>();

	/** How many configurations are held. */
	public synchronized int a() {
		return list.size();
	}

	public synchronized void add(AdsMogoConfigData data) {
		list.add(data);
	}

	public synchronized AdsMogoConfigData getCurConfigData() {
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}
}
