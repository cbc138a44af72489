/*
 * Two helpers that turn the UTF-8 bytes of a string into a 32-character lowercase hexadecimal MD5
 * digest. They differ only in what they return when hashing fails.
 */
package app.ads;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
   private static String TAG = "Md5Util";

   private static final char[] HEX_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
   private static final char[] HEX_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   /**
    * Any exception leaves data as given, so on failure the input itself comes back, and a null
    * input returns null.
    */
   public static String md5Digits(String data) {
      try {
         MessageDigest encryptedData = MessageDigest.getInstance("MD5");
         encryptedData.update(data.getBytes("UTF-8"));
         byte[] bytes = encryptedData.digest();
         StringBuilder sb = new StringBuilder(bytes.length * 2);

         for(int i = 0; i < bytes.length; ++i) {
            // The mask 240 keeps the high four bits, and the unsigned shift moves them down. For
            // example byte 0xAB (-85) gives 10 and 11, which append as "ab".
            sb.append(HEX_LOWER[(bytes[i] & 240) >>> 4]);
            sb.append(HEX_LOWER[bytes[i] & 15]);
         }

         data = sb.toString();
      } catch (NoSuchAlgorithmException e) {
         ;
      } catch (UnsupportedEncodingException e) {
         ;
      } catch (Exception e) {
         ;
      }

      return data;
   }

   /**
    * Returns "" on any failure, including a null input, instead of the input.
    */
   public static String md5Hex(String data) {
      try {
         MessageDigest md = MessageDigest.getInstance("MD5");
         md.update(data.getBytes("UTF-8"));
         byte[] digest = md.digest();
         StringBuffer hexString = new StringBuffer("");

         for(int i = 0; i < digest.length; ++i) {
            int value = digest[i];
            // Bytes are signed, so -85 becomes 171 before formatting. Values below 16 get a
            // leading "0" because toHexString omits it, so 5 is written as "05".
            if(value < 0) {
               value += 256;
            }
            if(value < 16) {
               hexString.append("0");
            }

            hexString.append(Integer.toHexString(value));
         }

         return hexString.toString();
      } catch (Exception e) {
         return "";
      }
   }
}
