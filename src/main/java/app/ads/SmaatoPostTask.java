/*
 * Runnable that moves an HTML load onto the Handler obtained from b(initAdapter), wrapping the
 * adapters and HTML in a SmaatoLoadTask.
 */
package app.ads;

import android.os.Handler;

import com.adsmogo.adapters.api.SXmXaXaXtXoAdapter;

final class SmaatoPostTask implements Runnable {

    public SmaatoPostTask(SXmXaXaXtXoAdapter baseadapter, SXmXaXaXtXoAdapter targetadapter, String s) {
	    initAdapter = baseadapter;
	    loadAdapter = targetadapter;
	    html = s;
    }

    public final void run() {
	Handler handler = SXmXaXaXtXoAdapter.b(initAdapter).getHandler();
	// Without a Handler the HTML is dropped, and neither success nor failure is reported.
	if (handler == null) {
	    return;
	}
	handler.post(new SmaatoLoadTask(initAdapter, loadAdapter, html));
    }

    private SXmXaXaXtXoAdapter initAdapter;
    private SXmXaXaXtXoAdapter loadAdapter;
    private String html;
}
