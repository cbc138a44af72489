/*
 * Overlay shown during a download: two semi-transparent copies of one asset image serve as
 * backdrop and panel, with a centred message, a horizontal progress bar and a cancel button on
 * top. Everything is placed with fractional layout params from BaseItemView. Callers set the title
 * first, then push progress updates. The cancel button's click handler is given this view, and the
 * CancelListener set here is kept in a package-visible field.
 */
package app.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class DownloadProgressView extends BaseItemView {
	private AssetImageView background;
	private AssetImageView foreground;
	private TextView messageText;
	private ProgressBar progressBar;
	private Button cancelButton;
	private String title;
	CancelListener listener;

	public DownloadProgressView(Context context) {
		super(context);
		this.background = new AssetImageView(getContext(), "touming.png");
		// Alpha 90 out of 255 leaves the full-size backdrop much fainter than the panel at 200.
		this.background.setAlpha(90);
		addView(this.background);
		this.foreground = new AssetImageView(getContext(), "touming.png");
		this.foreground.setAlpha(200);
		addView(this.foreground);
		this.messageText = new TextView(getContext());
		this.messageText.setGravity(Gravity.CENTER);
		addView(this.messageText);
		this.progressBar = new ProgressBar(getContext(), null,
				android.R.attr.progressBarStyleHorizontal);
		this.progressBar.setProgress(0);
		this.progressBar.setMax(100);
		addView(this.progressBar);
		this.cancelButton = new Button(getContext());
		this.cancelButton.setText("取消下载");
		addView(this.cancelButton);
		this.cancelButton.setOnClickListener(new CancelDownloadClickListener(this));
		// A clickable overlay consumes touches, so they do not reach views underneath it.
		setClickable(true);
	}

	public final void setListener(CancelListener listener) {
		this.listener = listener;
	}

	public final void setTitle(String title) {
		this.title = title;
		// Call before setProgress, which reuses this.title in its message; an unset title appears
		// as "null".
		this.messageText.setText("正在下载[" + title + "]: 0%");
	}

	/**
	 * At 100 the text switches to the unpacking message. Otherwise totalSize, in bytes, is shown
	 * as whole megabytes, so 3,500,000 bytes at 40 reads "3MB 40%".
	 */
	public final void setProgress(int progress, double totalSize) {
		this.progressBar.setProgress(progress);
		if (progress == 100)
			this.messageText.setText("解压中...");
		else
			this.messageText.setText("正在下载[" + this.title + "]: "
					+ (int) (totalSize / 1024 / 1024) + "MB " + progress + "%");
	}

	@Override
	public final void layoutChildren() {
		super.layoutChildren();
		// The backdrop covers the whole view; the other children share BaseItemView.margin as
		// their first argument and are stacked by the second at 0.325, 0.455 and 0.525.
		this.background.setLayoutParams(createLayoutParams(0.0D, 0.0D, 1.0D,
				1.0D));
		this.foreground.setLayoutParams(createLayoutParams(BaseItemView.margin, BaseItemView.margin, 0.5D,
				0.35D));
		this.messageText.setLayoutParams(createLayoutParams(BaseItemView.margin, 0.325D,
				0.5D, 0.13D));
		this.progressBar.setLayoutParams(createLayoutParams(BaseItemView.margin, 0.455D,
				0.4D, 0.05D));
		this.cancelButton.setLayoutParams(createLayoutParams(BaseItemView.margin, 0.525D,
				0.2D, 0.15D));
	}
}
