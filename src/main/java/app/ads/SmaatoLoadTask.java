/*
 * Runnable that hands stored HTML to the target adapter's a method; the first constructor argument
 * is not kept.
 */
package app.ads;

import com.adsmogo.adapters.api.SXmXaXaXtXoAdapter;

final class SmaatoLoadTask implements Runnable {

    public SmaatoLoadTask(SXmXaXaXtXoAdapter baseadapter,
    	SXmXaXaXtXoAdapter targetadapter, String s) {
		this.adapter = targetadapter;
		this.html = s;
    }

    public final void run() {
    	// Runs on whichever thread executes it; SmaatoPostTask posts it to an adapter's Handler.
    	adapter.a(html);
    }

    private SXmXaXaXtXoAdapter adapter;
    private String html;
}
