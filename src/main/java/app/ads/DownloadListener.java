/*
 * Download lifecycle callbacks; FileDownloadTask calls onStart, then onProgress repeatedly, then
 * one of onFinish, onError or onCancel.
 */
package app.ads;

public interface DownloadListener {
	public void onStart();
	/**
	 * From FileDownloadTask, progress is a percentage from 0 to 100 and total is the
	 * server-reported byte count, or -1 when unknown.
	 */
	public void onProgress(int progress, int total);
	public void onFinish(String message);
	public void onError(String message);
	public void onCancel();
}
