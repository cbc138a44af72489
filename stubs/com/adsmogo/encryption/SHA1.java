// Stand-in for the ad-mediation library's SHA-1 helper (com.adsmogo.encryption.SHA1): an ad service,
// not rebuilt.
package com.adsmogo.encryption;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class SHA1 {
	/** The SHA-1 of the text, in lower-case hex. */
	public static String SHA(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%040x", new BigInteger(1, digest));
	}
}
