/*
 * Turns the first four or two bytes of an array into an int or a short, read big-endian, so {0x00,
 * 0x00, 0x01, 0x02} gives 258. A shorter array throws ArrayIndexOutOfBoundsException, and any
 * extra bytes are ignored.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteUtils {
   public static int bytesToInt(byte[] bytes) {
      ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);
      buffer.order(ByteOrder.BIG_ENDIAN);
      buffer.put(bytes[0]);
      buffer.put(bytes[1]);
      buffer.put(bytes[2]);
      buffer.put(bytes[3]);
      return buffer.getInt(0);
   }

   public static short bytesToShort(byte[] bytes) {
      ByteBuffer buffer = ByteBuffer.allocate(Short.SIZE / Byte.SIZE);
      buffer.order(ByteOrder.BIG_ENDIAN);
      buffer.put(bytes[0]);
      buffer.put(bytes[1]);
      return buffer.getShort(0);
   }
}
