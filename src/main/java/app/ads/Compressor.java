/*
 * Compresses a byte array with Deflater at maximum level 9, then XORs the first byte and the
 * middle byte of the output with fixed masks. A reader must undo both flips before inflating.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class Compressor {
	public static byte[] compress(byte[] data) throws IOException {
		Deflater deflater = new Deflater();
		deflater.setLevel(9);
		deflater.setInput(data);
		ByteArrayOutputStream output = new ByteArrayOutputStream(
				data.length);
		deflater.finish();
		byte[] buffer = new byte[2048];
		while (!deflater.finished()) {
			int count = deflater.deflate(buffer);
			output.write(buffer, 0, count);
		}
		deflater.end();
		byte[] result = output
				.toByteArray();
		// For a 10-byte output, bytes 0 and 5 are flipped.
		result[0] = (byte) (result[0] ^ 0x24);
		result[(result.length / 2)] = (byte) (result[(result.length / 2)] ^ 0x11);
		output.close();
		return result;
	}
}
