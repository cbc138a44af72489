// Stand-in for the ad-mediation library's ration (com.adsmogo.model.obj.Ration): an ad service, not
// rebuilt. One network's place in the rotation: its id, its adapter type, its key at that network.
package com.adsmogo.model.obj;

public class Ration {
	public String nid;
	public int type;
	public String name;
	public String key;
	public String cc;
	public boolean testmodel;
	public int isVideo;
	public int videoend;
	public String videoplaytime;
}
