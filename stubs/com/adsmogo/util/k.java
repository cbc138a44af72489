// Stand-in for the ad-mediation library's image cache (com.adsmogo.util.k): an ad service, not
// rebuilt. An image is loaded by URL on a worker (the project's DrawableLoadTask), kept softly, and
// handed to its callback on the main thread.
package com.adsmogo.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.DrawableLoadTask;

public class k {
	public final Map<String, SoftReference<Drawable>> a = new ConcurrentHashMap<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ExecutorService workers = Executors.newFixedThreadPool(2);

	/** The cached image of url; else null, and the image comes to callback once loaded. */
	public Drawable a(String url, n callback) {
		SoftReference<Drawable> kept = a.get(url);
		if (kept != null && kept.get() != null)
			return kept.get();
		workers.execute(new DrawableLoadTask(this, url, callback));
		return null;
	}

	public static Drawable a(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return Drawable.createFromStream(in, url);
		}
	}

	public static Handler a(k cache) {
		return cache.handler;
	}
}
