package app.ads;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ArchiveUtil {
	/** Unpacks the zip at path into its own folder; false when it can't be read or written. */
	public static boolean unpack(String path) {
		// Entries land beside the zip, their names used as paths under that folder.
		File dir = new File(path).getParentFile();
		try {
			ZipInputStream in = new ZipInputStream(new FileInputStream(path));
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File file = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Parent folders are made for entries that come before their folder's entry.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				// The zip stream ends at the current entry's end, so each copy takes one entry.
				StreamUtil.copy(in, out);
				out.close();
			}
			in.close();
			return true;
		} catch (Exception e) {
			Log.e("test", "unpack " + path + " failed", e);
			return false;
		}
	}
}
