/*
 * Accepts a directory entry only when its name ends in ".apk"; the decision rests on the file name
 * alone.
 */
package app.ads;

import java.io.File;
import java.io.FilenameFilter;

final class ApkFileFilter implements FilenameFilter {
	
	/** 对象引用,用于调用外部方法. **/
	final LocalAppStatusThread owner;
	
	ApkFileFilter(final LocalAppStatusThread appStatusThread) {
		owner = appStatusThread;
	}
	
	/**
	 * 文件名以".apk"结尾
	 */
	public final boolean accept(final File dir, final String fileName) {
		// The check is case-sensitive, so "game.APK" is rejected, and the directory argument plays
		// no part.
		if (fileName.endsWith(".apk")) {
			return true;
		}
		
		return false;
	}
}
