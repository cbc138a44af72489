package app.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
	private final JsResult result;

	ConfirmClickListener2(AllStoryPage host, JsResult result) {
		this.result = result;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		this.result.confirm();
	}
}
