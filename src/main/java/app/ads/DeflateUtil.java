/*
 * Compresses a string's bytes in the given charset with java.util.zip.Deflater into a byte array,
 * and records the compressed length in a static field that every call shares.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflateUtil {

    /** 压缩后的大小 */
    public static int compressedSize;

    /**
     * 将字符串用@Deflate压缩算法进行压缩
     * 
     * @param input
     *                --String 要压缩的字符串
     * @return --换成byte []的压缩后的字符串
     * @throws UnsupportedEncodingException
     * @throws java.io.IOException
     */
    public static byte[] compress(String input, String charset)
            throws IOException {
        // When StringUtil.isEmpty holds, null is returned and compressedSize keeps its previous
        // value.
        if (StringUtil.isEmpty(input)) {
            return null;
        }
        // 创建压缩器
        Deflater compresser = new Deflater();

        // getBytes throws UnsupportedEncodingException, an IOException, for an unknown charset
        // name.
        compresser.setInput(input.getBytes(charset));
        compresser.finish();

        // 创建byte数组
        byte[] output = new byte[8192];

        // 创建内容输出流对象
        ByteArrayOutputStream bos = null;
        compressedSize = 0;
        try {
            bos = new ByteArrayOutputStream();
            // Output is drained in 8192-byte chunks until the deflater finishes; e.g. 20000
            // compressed bytes are written as 8192, 8192 and 3616, so compressedSize ends at
            // 20000, the returned array's length.
            while (!compresser.finished()) {
                int i = compresser.deflate(output);
                compressedSize += i;
                bos.write(output, 0, i);
            }
            compresser.end();
        } catch (Throwable e) {
            throw e;
        } finally {
            if (bos != null) {
                bos.close();
            }
        }
        // ByteArrayOutputStream.close has no effect, so its bytes can still be read after the
        // finally block.
        return bos.toByteArray();
    }
}
