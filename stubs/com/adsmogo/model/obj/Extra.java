// Stand-in for the ad-mediation library's extra settings of a configuration: an ad service, not
// rebuilt.
package com.adsmogo.model.obj;

public class Extra {
	/** Seconds that each ration's ad stays. */
	public int cycleTime;
	/** The server asks for the crash log. */
	public boolean cl;
}
