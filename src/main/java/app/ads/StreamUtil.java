package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtil {
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		// Neither stream is closed here; the caller closes both.
		while ((count = in.read(buffer)) != -1)
			out.write(buffer, 0, count);
	}
}
