/*
 * Callback that, given a non-empty result string, opens AppDetailActivity from the owning layout's
 * context with that string as the "url" extra.
 */
package app.ads;

import android.content.Intent;
import android.text.TextUtils;

import com.qihoo.gamead.activity.AppDetailActivity;

final class AppDetailOpener implements StringCallback {
	final SoftwareGameTabLayout owner;

	AppDetailOpener(SoftwareGameTabLayout paramSoftwareGameTabLayout) {
		this.owner = paramSoftwareGameTabLayout;
	}
	
	@Override
	public final void onResult(String result) {
		// Null or empty results do nothing.
		if (!TextUtils.isEmpty(result)) {
			Intent detailIntent = new Intent(this.owner.context,
					AppDetailActivity.class);
			detailIntent.putExtra("url", result);
			this.owner.context.startActivity(detailIntent);
		}
	}
}
