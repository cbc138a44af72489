// Stand-in for the ad-mediation library's ration (com.adsmogo.model.obj.Ration): one ad source of
// the configuration, with the values the project's files read and write.
package com.adsmogo.model.obj;

public class Ration {
	public String videoplaytime;
	public int videoend;
}
