/*
 * Mutable holder for one public string, which starts empty.
 */
package app.ads;

public final class StringHolder {
	/** 字符串. **/
	public String text = "";
	
	public StringHolder() {
	}
}
