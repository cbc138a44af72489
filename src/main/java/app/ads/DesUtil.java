/*
 * Decrypts DES/CBC/PKCS5 ciphertext into a UTF-8 string, taking both the key and the IV from the
 * UTF-8 bytes of the key string.
 */
package app.ads;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesUtil {
	public static String decrypt(byte[] cipherText, String defaultKey) {
		String decryptContent = null;
		// Null input returns null, and so does any failure, since the exception is only printed.
		// The key string must encode to exactly 8 bytes: DESKeySpec needs at least 8, and CBC init
		// rejects an IV of any other length.
		if (cipherText != null) {
			try {
				DESKeySpec desKeySpec = new DESKeySpec(defaultKey.getBytes("UTF-8"));
				SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
				SecretKey secretKey = factory.generateSecret(desKeySpec);

				Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(defaultKey.getBytes("UTF-8")));
				byte[] bytes = cipher.doFinal(cipherText);
				decryptContent = new String(bytes, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return decryptContent;
	}
}
