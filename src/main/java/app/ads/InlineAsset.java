package app.ads;

import android.content.Context;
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
		pngName = str.replace(".mp4", ".png");
		fileName = str;
		if (!fileName.contains("/"))
			isAsset = true;
	}

	public final String getCachedFilePath() {
		if (fileName.contains("/")) {
			return fileName;
		}
		String str1 = MainActivity.instance.getExternalFilesDir("") + "/inline/" + fileName;
		File localFile = new File(str1);
		synchronized (this) {
			if (!localFile.exists()) {
				Toast.makeText(MainActivity.instance, "第一次加载较慢，稍等片刻", Toast.LENGTH_SHORT).show();
				localFile.getParentFile().mkdir();
				Context localContext = MainActivity.instance;
				String inname = fileName;
				String outName = str1;// 存储路径

				AssetManager assets = localContext.getAssets();

				try (InputStream e = assets.open(inname);
						FileOutputStream fos = new FileOutputStream(outName)) {
					StreamUtil.copy(e, fos);
					fos.flush();
				} catch (IOException ioe) {
					Log.e("tag", "Failed to copy asset file: " + inname, ioe);
					// A partial copy is not kept: the next play copies it again.
					localFile.delete();
				}

				Log.d("test", str1 + " copy file sdcard");
			} else {
				Log.d("test", str1 + " already existed");
			}
		}
		return str1;
	}

	public final String getBaseName() {
		String str = "/" + fileName + ".";
		int p1 = str.lastIndexOf("/");
		return str.substring(p1 + 1, str.indexOf(".", p1 + 1));
	}

}
