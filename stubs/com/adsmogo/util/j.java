// Stand-in for the ad-mediation library's scheduler (com.adsmogo.util.j): an ad service, not
// rebuilt. It runs tasks on a small pool of worker threads, after the given delay.
package com.adsmogo.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class j {
	private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, runnable -> {
		Thread thread = new Thread(runnable, "AdsMogo scheduler");
		thread.setDaemon(true);
		return thread;
	});

	public void a(Runnable task, long delay, TimeUnit unit) {
		if (!executor.isShutdown())
			executor.schedule(task, delay, unit);
	}

	/** Ends the workers; tasks already running finish. */
	public void a() {
		executor.shutdown();
	}
}
