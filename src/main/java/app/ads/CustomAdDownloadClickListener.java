/*
 * Dialog click listener that, for any button, passes link, app name, the value of
 * PublicCustomAdapter.b and the cpa fields of adapter.a to AdsMogoUtilTool.a. It then calls
 * adapter.a(), the static a() with the ration type, and adapter.d(), in that order.
 */
package app.ads;

import android.content.DialogInterface;

import com.adsmogo.adapters.api.PublicCustomAdapter;
import com.adsmogo.util.AdsMogoUtilTool;

public final class CustomAdDownloadClickListener implements
		DialogInterface.OnClickListener {
	private PublicCustomAdapter adapter;

	public CustomAdDownloadClickListener(PublicCustomAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(DialogInterface dialog, int which) {
		adapter.getRation();
		AdsMogoUtilTool.a(adapter.a.link, adapter.a.appName, PublicCustomAdapter.b(adapter),
				adapter.a.cpapkg, adapter.a.cpaiurl, adapter.a.cparurl,
				adapter.a.cpadurl);
		adapter.a();
		PublicCustomAdapter.a(adapter,
				adapter.getRation().type);
		adapter.d();
	}
}
