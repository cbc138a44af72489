// Stand-in for the ad-mediation library's in-feed ad (com.adsmogo.informationflow.InformationFlow):
// its id, whether its details are fetched, and the list's size then.
package com.adsmogo.informationflow;

public class InformationFlow {
	private final String adid;
	private boolean isgetAd;
	private int ad_count;

	public InformationFlow(String adid) {
		this.adid = adid;
	}

	public String getAdid() {
		return adid;
	}

	public void setIsgetAd(boolean isgetAd) {
		this.isgetAd = isgetAd;
	}

	public void setAd_count(int ad_count) {
		this.ad_count = ad_count;
	}
}
