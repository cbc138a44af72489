/*
 * Background thread that deletes the local video file at the path held in the owner's web view
 * field d and logs whether the deletion succeeded.
 */
package app.ads;

import com.adsmogo.util.L;

import java.io.File;

final class DeleteVideoThread extends Thread {
	private VideoErrorListener owner;

	DeleteVideoThread(final VideoErrorListener c) {
		owner = c;
	}

	/**
	 * 将本地的视频文件删除
	 */
	public final void run() {
		File mVideoFile = new File(owner.webView.d);
		if (mVideoFile.exists()) {
			boolean deleted = mVideoFile.delete();
			L.d("AdsMOGO SDK", "Delete local video is " + deleted);
		}
	}
}
