package app.ads;

import java.util.ArrayList;

/** The game centre's download tasks, one AppInfo each, with its downloadStatus. */
public final class DownloadManager {
	private static DownloadManager instance = null;
	private final ArrayList appInfos = new ArrayList();

	/**
	 * Synchronized, so threads that race on first use all get the same instance.
	 */
	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/**
	 * The list itself is returned, so changes made by callers are seen by every user.
	 */
	public final ArrayList getAppInfos() {
		return this.appInfos;
	}
}
