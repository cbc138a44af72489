package app.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A line of text with a spinner that turns while busy.
 */
public final class LoadingBar extends LinearLayout {
	private final ProgressBar spinner;
	private final TextView text;

	public LoadingBar(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		this.spinner = new ProgressBar(context);
		addView(this.spinner);
		this.text = new TextView(context);
		addView(this.text);
	}

	public final void setText(String message, boolean busy) {
		this.text.setText(message);
		// GONE rather than INVISIBLE, so when idle the spinner takes no space and the text alone
		// stays centred.
		this.spinner.setVisibility(busy ? VISIBLE : GONE);
	}
}
