/*
 * Builds a 250-unit square ad popup for LightAppActivity: the app's logo fills it, a close button
 * sits at the top right, and a dark bar along the bottom shows the call to action. Tapping the
 * logo opens appInfo.viewUrl through a browser chooser. Without a view URL but with complete info,
 * it starts DownloadService with the app info instead. Either way the activity then finishes, and
 * the close button only finishes it.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qihoo.gamead.activity.LightAppActivity;
import com.qihoo.gamead.download.DownloadService;
import com.qihoo.gamead.res.DrawableManager;
import com.qihoo.gamead.res.UIConstants;

public final class PopupLayout extends LinearLayout {
	public RelativeLayout	container	= null;
	private ImageView		image		= null;
	AppInfo					appInfo		= null;
	Activity				activity	= null;

	public PopupLayout(LightAppActivity context, AppInfo appInfo) {
		super(context);
		// With a null activity or app info, the layout stays empty and image stays null, so
		// handleClose cannot be used on it.
		if (context == null || appInfo == null) {
			return;
		}
		this.activity = context;
		this.appInfo = appInfo;
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		this.setGravity(Gravity.CENTER);

		if (container == null) {
			container = new RelativeLayout(activity);
			LayoutParams params = new LayoutParams(
					UIConstants.Params.getDimensions(250),
					UIConstants.Params.getDimensions(250));
			container.setLayoutParams(params);
			container.setBackgroundColor(Color.WHITE);
			// A 2-unit padding on each side of a 250-unit box leaves 246 units inside, the width
			// used for the image and the bottom bar.
			int borderWidth = UIConstants.Params.getDimensions(2);
			container.setPadding(borderWidth, borderWidth, borderWidth,
					borderWidth);

			image = new ImageView(activity);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					UIConstants.Params.getDimensions(246),
					UIConstants.Params.getDimensions(246));
			image.setLayoutParams(layoutParams);
			image.setScaleType(ScaleType.FIT_XY);
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// viewUrl wins over downloading; incomplete info with no URL does nothing but
					// close.
					if (appInfo != null) {
						if (FeatureFlags.logEnabled) {
							String msg = "PopupLayout AppInfo = " + appInfo;
							if (StatLogger.debug) {
								Log.d("PopupLayout", msg);
							}
						}

						if (!TextUtils.isEmpty(appInfo.viewUrl)) {
							Intent browseIntent = new Intent(
									Intent.ACTION_VIEW);
							browseIntent.setData(Uri.parse(appInfo.viewUrl));
							Intent browseChooser = Intent.createChooser(
									browseIntent, "打开浏览器");
							activity.startActivity(browseChooser);
						} else if (!appInfo.isIncomplete()) {
							// 广告信息完整，立即下载
							Intent downIntent = new Intent(activity,
									DownloadService.class);
							downIntent.putExtra("appInfo", appInfo);
							// The app info and op code 11 go to DownloadService as extras.
							downIntent.putExtra("op", 11);
							activity.startService(downIntent);
						}
					}
					activity.finish();
				}
			});

			ImageView close = new ImageView(activity);
			RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
					UIConstants.Params.getDimensions(32),
					UIConstants.Params.getDimensions(32));
			// Added after the image, the close button draws on top of it in the top right; the
			// uneven padding pushes its icon toward that corner.
			closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			close.setLayoutParams(closeParams);
			close.setPadding(UIConstants.Params.getDimensions(6),
					UIConstants.Params.getDimensions(4),
					UIConstants.Params.getDimensions(4),
					UIConstants.Params.getDimensions(6));
			close.setImageBitmap(DrawableManager.getInstance()
					.getImageFromSrcFile("popup_close.dat"));
			close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});

			RelativeLayout reload = new RelativeLayout(activity);
			RelativeLayout.LayoutParams reloadParam = new RelativeLayout.LayoutParams(
					UIConstants.Params.getDimensions(246),
					UIConstants.Params.getDimensions(44));
			// The 44-unit bar overlays the bottom of the logo, fading from lighter to darker
			// translucent black downward.
			reloadParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			reload.setLayoutParams(reloadParam);
			GradientDrawable gradient = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
							0x6a000000, 0xea000000 });
			gradient.setGradientRadius((float) (Math.sqrt(2.0) * 100));
			gradient.setShape(GradientDrawable.RECTANGLE);
			reload.setBackgroundDrawable(gradient);
			reload.setOnClickListener(new PopupBarClickListener(this));

			TextView ad = new TextView(activity);
			RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ad.setTextSize(18);
			ad.setTextColor(Color.WHITE);
			ad.setSingleLine(true);
			ad.setEllipsize(TruncateAt.END);
			reload.addView(ad);

			TextView detail = new TextView(activity);
			RelativeLayout.LayoutParams detailParam = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			detail.setTextSize(14);
			detail.setTextColor(Color.WHITE);
			// The id lets the app name's text view be placed LEFT_OF this label, so a long name
			// ends in an ellipsis before the label.
			detail.setId(4097);
			reload.addView(detail);

			// The bar follows the same rules as the tap: "点击打开" centered when there is a view URL,
			// the app name plus "点击下载>>" for complete info, and two empty text views otherwise.
			if (!TextUtils.isEmpty(appInfo.viewUrl)) {
				detail.setVisibility(View.GONE);
				adParam.addRule(RelativeLayout.CENTER_IN_PARENT);
				ad.setLayoutParams(adParam);
				ad.setText("点击打开");
			} else if (!appInfo.isIncomplete()) {
				detailParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				detailParam.addRule(RelativeLayout.CENTER_VERTICAL);
				detailParam.leftMargin = UIConstants.Params.getDimensions(10);
				detailParam.rightMargin = UIConstants.Params.getDimensions(4);
				detail.setLayoutParams(detailParam);
				detail.setText("点击下载>>");

				adParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				adParam.addRule(RelativeLayout.CENTER_VERTICAL);
				adParam.addRule(RelativeLayout.LEFT_OF, 4097);
				adParam.leftMargin = UIConstants.Params.getDimensions(4);
				ad.setLayoutParams(adParam);
				ad.setText(appInfo.softName);
			}
			container.addView(image);
			container.addView(close);
			container.addView(reload);
		}
		// The logo comes from a local file path, not the network.
		image.setImageURI(Uri.parse(appInfo.localLogoPath));
		this.addView(container);
	}

	/** The bottom bar's tap does what the image's tap does. */
	static void handleClose(PopupLayout layout) {
		// Runs the image's click listener, including its activity.finish(), and requires the
		// constructor to have built the views.
		layout.image.performClick();
	}
}
