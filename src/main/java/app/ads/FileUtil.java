/*
 * Builds file paths under the app's external files directory. When that directory is unavailable
 * it falls back to internal storage and shows a toast. It also extracts the last segment of a
 * path.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

public final class FileUtil {
    /**
     * 获取外部存储目录下的文件路径，无外部存储时使用内部目录
     */
    public static String getStoragePath(Context context, String fileName) {
    	// getExternalFilesDir returns null when shared storage is unavailable, which triggers the
    	// fallback.
    	File file = context.getExternalFilesDir("");
		if (file == null) {
			Toast.makeText(context, "请插入SD卡。", Toast.LENGTH_LONG).show();
			file = context.getFilesDir();
		}
		return file.getAbsolutePath() + "/" + fileName;
    }

    /**
     * 获取外部储存目录
     *
     * @param cacheDir 缓存目录名称
     */
    public static String getExternalPath(Context context, String cacheDir) {
		File file = context.getExternalFilesDir("");
		if (file == null) {
			Toast.makeText(context, "请插入SD卡。", Toast.LENGTH_LONG).show();
			file = context.getFilesDir();
		}
		return file.getAbsolutePath() + "/" + cacheDir;
	}

    /**
     * 返回路径中最后一个'/'之后的部分
     */
    public static String getFileName(String filePath) {
        // The leading "/" means lastIndexOf always finds a slash, so "a/b.mp4" and "b.mp4" both
        // give "b.mp4".
        filePath = "/" + filePath;
        int filePosi = filePath.lastIndexOf('/');
        return filePath.substring(filePosi + 1, filePath.length());
    }
}
