/*
 * Runnable that shows a short toast with the "umeng_common_download_failed" string, using
 * failure.this$0 as the toast's context and failure.___3 to look up resources.
 */
package app.ads;

import android.widget.Toast;

import com.umeng.common.net.DownloadingService;

public final class DownloadFailedToast implements Runnable {
    final DownloadingService.if_ failure;

    public DownloadFailedToast(DownloadingService.if_ failure) {
        this.failure = failure;
    }

    @Override
	public final void run() {

        Toast.makeText(
                failure.this$0,
                ResourceUtils.getResources(failure.___3).getString(
                        ResourceUtils.STRING_TYPE, "umeng_common_download_failed"),
                Toast.LENGTH_SHORT).show();
    }
}
