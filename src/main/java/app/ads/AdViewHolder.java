package app.ads;

import android.content.Context;
import android.webkit.WebView;

import com.adsmogo.adapters.api.AXdXwXoApiAdapter;

/**
 * Builds the API banner adapter's ad view: a web view whose page its client watches and whose
 * touches count as clicks of the adapter.
 */
public final class AdViewHolder {
	final AXdXwXoApiAdapter adapter;

	public AdViewHolder(AXdXwXoApiAdapter adapter) {
		this.adapter = adapter;
	}

	public WebView create(Context context) {
		WebView view = new WebView(context);
		// The byte argument only picks the package-visible constructor of the client.
		view.setWebViewClient(new ApiBannerWebViewClient(adapter, (byte) 0));
		// The listener reaches the adapter through this holder.
		view.setOnTouchListener(new ApiBannerTouchListener(this));
		return view;
	}
}
