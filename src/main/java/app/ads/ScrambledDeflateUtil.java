/*
 * Compresses bytes with Deflater at level 9 in zlib format, then XORs the first output byte with
 * 0x24 and the byte at index length/2 with 0x11. Reading the result back requires undoing both
 * XORs at the same positions before inflating.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class ScrambledDeflateUtil
{
  public static byte[] compress(byte[] paramArrayOfByte)
    throws IOException
  {
    Deflater localDeflater;
    (localDeflater = new Deflater()).setLevel(9);
    localDeflater.setInput(paramArrayOfByte);
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(paramArrayOfByte.length);
    localDeflater.finish();
    byte[] arrayOfByte1 = new byte[2048];
    // finish is called before this loop, so deflate keeps emitting up to 2048 bytes per pass until
    // all input is flushed; end then releases the deflater.
    while (!localDeflater.finished())
    {
      localByteArrayOutputStream.write(arrayOfByte1, 0, localDeflater.deflate(arrayOfByte1));
    }
    localDeflater.end();
    // Scrambles the first and the middle byte of the compressed output.
    byte[] arrayOfByte2;
    (arrayOfByte2 = localByteArrayOutputStream.toByteArray())[0] = (byte)(arrayOfByte2[0] ^ 0x24);
    // The index is the output length halved, e.g. a 9-byte output changes index 4.
    arrayOfByte2[(arrayOfByte2.length / 2)] = (byte)(arrayOfByte2[(arrayOfByte2.length / 2)] ^ 0x11);
    localByteArrayOutputStream.close();
    return arrayOfByte2;
  }
}
