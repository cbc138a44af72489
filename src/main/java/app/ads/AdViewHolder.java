package app.ads;

import android.content.Context;
import android.webkit.WebView;

import com.adsmogo.adapters.api.AXdXwXoApiAdapter;

/**
 * Builds the API banner adapter's ad view: a web view whose page its client watches and whose
 * touches count as clicks of the adapter held in adView.
 */
public final class AdViewHolder {
	final AXdXwXoApiAdapter adView;

	public AdViewHolder(AXdXwXoApiAdapter adapter) {
		this.adView = adapter;
	}

	public WebView create(Context context) {
		WebView view = new WebView(context);
		view.setWebViewClient(new AdWebViewClient2(adView, (byte) 0));
		view.setOnTouchListener(new TouchListener(this));
		return view;
	}
}
