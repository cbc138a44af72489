/*
 * Single callback for a cancel action; DownloadProgressView holds one as its listener.
 */
package app.ads;

public interface CancelListener {
	public void onCancel();
}
