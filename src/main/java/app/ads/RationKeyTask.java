/*
 * Runnable that passes the adapter and the ration's key to the adapter class's static a method,
 * reading the key only when run.
 */
package app.ads;

import com.adsmogo.adapters.api.FXrXaXcXtXaXlAdapter;
import com.adsmogo.model.obj.Ration;

/**
 * 将 Ration 的 key 交给适配器
 */
public final class RationKeyTask implements Runnable{
	private FXrXaXcXtXaXlAdapter adapter;
	private Ration ration;
	
	public RationKeyTask(FXrXaXcXtXaXlAdapter adapter, Ration ration) {
		this.adapter = adapter;
		this.ration = ration;
	}

	@Override
	public final void run() {
		FXrXaXcXtXaXlAdapter.a(adapter,ration.key);
	}
}
