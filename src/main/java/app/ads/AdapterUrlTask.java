/*
 * Runnable that, when run on whatever thread it is given to, passes the stored string to the
 * adapter's a method.
 */
package app.ads;

import com.adsmogo.adapters.api.FXrXaXcXtXaXlAdapter;

/**
 * 将字符串参数交给适配器处理
 */
public final class AdapterUrlTask implements Runnable{
	private FXrXaXcXtXaXlAdapter adapter;
	private String url;
	
	public AdapterUrlTask(FXrXaXcXtXaXlAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public final void run() {
		this.adapter.a(url);
	}
}
