// Stand-in for the ad-mediation library's server-to-server reply (com.adsmogo.model.obj.S2sEntity):
// an ad service, not rebuilt. It keeps what the reply's parser puts in it.
package com.adsmogo.model.obj;

import java.util.ArrayList;
import java.util.List;

public class S2sEntity {
	private List networks = new ArrayList();
	private int videoType;

	public List getNetworks() {
		return networks;
	}

	public void setNetworks(List networks) {
		this.networks = networks;
	}

	public int getVideoType() {
		return videoType;
	}

	public void setVideoType(int videoType) {
		this.videoType = videoType;
	}
}
