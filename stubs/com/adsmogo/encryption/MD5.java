// Stand-in for the ad-mediation library's MD5 helper (com.adsmogo.encryption.MD5): an ad service,
// not rebuilt. It hands on to the app's own Md5Util.
package com.adsmogo.encryption;

import app.ads.Md5Util;

public final class MD5 {
	/** The MD5 of the text, in lower-case hex. */
	public static String MD5Encode(String text) {
		return Md5Util.md5Hex(text);
	}
}
