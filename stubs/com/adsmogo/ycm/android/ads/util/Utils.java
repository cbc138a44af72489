// Stand-in for the ad sub-library's helpers: an ad service, not rebuilt.
package com.adsmogo.ycm.android.ads.util;

import android.content.Context;

import com.adsmogo.ycm.android.ads.base.AdData;
import com.adsmogo.ycm.android.ads.base.AdMaterial;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
	/** The creative's HTML as a whole page for the ad's web view. */
	public static String getMraidCretive(Context context, AdMaterial material, AdData data) {
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head>"
				+ "<body style=\"margin:0\">" + material.getcHtmlData() + "</body></html>";
	}

	public static String convertStreamToString(InputStream in) throws IOException {
		if (in == null)
			return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toString("utf-8");
	}

	public static void closeStream(InputStream in) {
		if (in == null)
			return;
		try {
			in.close();
		} catch (IOException e) {
			LogUtil.addErrorLog(e.toString());
		}
	}
}
