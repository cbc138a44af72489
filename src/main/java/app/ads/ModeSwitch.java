package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The baby-mode switch. A tap toggles the mode, saves it as USER/BBXBAOBAOMODEL and tells the
 * delegate.
 */
public final class ModeSwitch extends AssetImageView implements View.OnClickListener {
	private ModeListener delegate;
	private boolean on;

	public ModeSwitch(Context context) {
		super(context, "babymode_off.png");
		// The saved mode is read once, when the switch is built, and the first image follows it.
		this.on = context.getSharedPreferences("USER", Context.MODE_PRIVATE).getBoolean("BBXBAOBAOMODEL", false);
		setPic(this.on ? "babymode_on.png" : "babymode_off.png");
		setOnClickListener(this);
	}

	public final void setDelegate(ModeListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onClick(View view) {
		this.on = !this.on;
		SharedPreferences.Editor editor = getContext().getSharedPreferences("USER", Context.MODE_PRIVATE).edit();
		editor.putBoolean("BBXBAOBAOMODEL", this.on);
		// commit writes at once, so the new mode is stored before the delegate hears of it.
		editor.commit();
		setPic(this.on ? "babymode_on.png" : "babymode_off.png");
		// With no delegate set, the mode is still saved and shown.
		if (this.delegate != null)
			this.delegate.setModelMode(this.on);
	}
}
