/*
 * Defers one call of the adapter class's static a, with the stored adapter and message, until run
 * is invoked, so the call can be queued and run later.
 */
package app.ads;

import com.adsmogo.adapters.api.LeadboltAdapter;

final class LeadboltRunnable implements Runnable {
    private String message;
    private LeadboltAdapter adapter;

    public LeadboltRunnable(LeadboltAdapter adapter, String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void run() {
        LeadboltAdapter.a(this.adapter, this.message);
    }
}
