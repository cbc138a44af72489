// Stand-in for the ad-mediation library's tool box (com.adsmogo.util.AdsMogoUtilTool): an ad
// service, not rebuilt.
package com.adsmogo.util;

import java.security.MessageDigest;

public final class AdsMogoUtilTool {
	/** The MD5 digest of the text, in hex: a request's signature. */
	public static String convertToHex(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
