/*
 * Wraps a video that is either a bundled asset (a bare name) or a file path (a name containing
 * '/'), together with a matching .png name. getCachedFilePath copies a bundled asset once into
 * external storage and returns that file's path.
 */
package app.ads;

import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import com.hkst.babaxiong.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InlineAsset {
	public String fileName;
	public String pngName;

	public Boolean isAsset = false;

	public InlineAsset(String str) {
		// For example, "intro.mp4" gives "intro.png"; every ".mp4" in the name is replaced.
		pngName = str.replace(".mp4", ".png");
		fileName = str;
		if (!fileName.contains("/"))
			isAsset = true;
	}

	public final String getCachedFilePath() {
		if (fileName.contains("/")) {
			return fileName;
		}
		String path = MainActivity.instance.getExternalFilesDir("") + "/inline/" + fileName;
		File file = new File(path);
		// The lock is on this instance only, so two InlineAsset objects for the same name can
		// still copy at the same time.
		synchronized (this) {
			if (!file.exists()) {
				Toast.makeText(MainActivity.instance, "第一次加载较慢，稍等片刻", Toast.LENGTH_SHORT).show();
				file.getParentFile().mkdir();
				AssetManager assets = MainActivity.instance.getAssets();

				try (InputStream in = assets.open(fileName);
						FileOutputStream fos = new FileOutputStream(path)) {
					StreamUtil.copy(in, fos);
					fos.flush();
				} catch (IOException ioe) {
					Log.e("tag", "Failed to copy asset file: " + fileName, ioe);
					// A partial copy is not kept: the next play copies it again.
					file.delete();
				}

				Log.d("test", path + " copy file sdcard");
			} else {
				Log.d("test", path + " already existed");
			}
		}
		// The path is returned even when the copy failed and the file was deleted.
		return path;
	}

	public final String getBaseName() {
		// The added "/" and "." make both searches succeed, so "dir/clip.mp4" gives "clip" and
		// "clip" also gives "clip".
		String str = "/" + fileName + ".";
		int p1 = str.lastIndexOf("/");
		return str.substring(p1 + 1, str.indexOf(".", p1 + 1));
	}

}
