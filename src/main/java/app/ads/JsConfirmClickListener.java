/*
 * Dialog button handler that confirms a pending JavaScript dialog result; the host page argument
 * is accepted but not stored.
 */
package app.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmClickListener implements DialogInterface.OnClickListener {
	private final JsResult result;

	JsConfirmClickListener(AllStoryPage host, JsResult result) {
		this.result = result;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		// Confirming resolves the JsResult, so the page's script continues.
		this.result.confirm();
	}
}
