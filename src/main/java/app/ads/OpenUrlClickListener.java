package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.adsmogo.adapters.api.FXrXaXcXtXaXlAdapter;

/**
 * On a dialog click, opens the ad's first click URL with an ACTION_VIEW intent started through the
 * object FXrXaXcXtXaXlAdapter.a returns, then calls the adapter's a().
 */
final class OpenUrlClickListener implements DialogInterface.OnClickListener {

	private AdAdapterHolder owner;

	OpenUrlClickListener(final AdAdapterHolder c) {
		owner = c;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(owner.adapter.a.getAdclickurl1()));
		FXrXaXcXtXaXlAdapter.a(owner.adapter).startActivity(intent);
		owner.adapter.a();
	}
}
