package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qihoo.gamead.activity.LightAppActivity;
import com.qihoo.gamead.res.DrawableManager;

import java.io.File;

/**
 * Controls the floating suspend icon display.
 */
public final class SuspendIconController implements View.OnClickListener, View.OnTouchListener {
	/**
	 * The context object.
	 */
	private static Context appContext = null;
	/**
	 * The window manager object.
	 */
	private static WindowManager windowManager = null;
	/**
	 * The suspend icon UI object.
	 */
	private static ImageView iconView = null;
	/**
	 * Position value.
	 */
	private static int downX = 0;
	/**
	 * Position value.
	 */
	private static int downY = 0;
	/**
	 * Position value.
	 */
	private static int lastX = 0;
	/**
	 * Position value.
	 */
	private static int lastY = 0;
	/**
	 * The layout parameters for suspend icon.
	 */
	private WindowManager.LayoutParams layoutParams = null;
	/**
	 * Flag if moving.
	 */
	private boolean dragging = false;

	/**
	 * Show suspend icon.
	 */
	public static void showIcon() {
		// Does nothing until addIcon has created the view.
		if (iconView != null) {
			iconView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hide suspend icon.
	 */
	public static void hideIcon() {
		if (iconView != null) {
			// INVISIBLE keeps the icon's space and position in the window.
			iconView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Reads last pop-up information from files and parse it to open
	 * full screen pop-up page.
	 * 
	 * @param context
	 *            the context object
	 * @return true, if successful
	 */
	public static boolean openPopup(Context context) {
		// system check if internal storage contain popup file
		File file = new File(context.getFilesDir().getPath(), "popup");
		// Without the popup file there is nothing to show, so false tells the caller to open the
		// default page.
		if (!file.exists()) {
			return false;
		}

		String popupInfo = PackageUtils.readFile(context, "popup");
		if (TextUtils.isEmpty(popupInfo)) {
			return false;
		}
		AppInfo appInfo = AppInfo.parseSoftJson(popupInfo);
		if (appInfo == null) {
			return false;
		}

		// Entries with a view URL open at once; app entries need every check below to pass.
		if (TextUtils.isEmpty(appInfo.viewUrl)) {
			// if app is not installed or has lower version
			// keep the pop-up open
			if (PackageUtils.isInstalledVersionAtLeast(context, appInfo.packageName, appInfo.versionCode)) {
				// An installed app at or above the required version means the popup is not needed.
				return false;
			}
			if (TextUtils.isEmpty(appInfo.downloadUrls)) {
				return false;
			}
			if (TextUtils.isEmpty(appInfo.logoUrl)) {
				return false;
			}
			// The logo must already be saved locally before the popup opens.
			if (!new File(appInfo.localLogoPath).exists()) {
				return false;
			}
		}

		Intent intent = new Intent(context, LightAppActivity.class);
		// NEW_TASK is required because the context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("appInfo", appInfo);
		context.startActivity(intent);

		return true;
	}

	/**
	 * Removes the icon view from window.
	 */
	public static void removeIcon() {
		if (iconView != null) {
			// The field is cleared after removal so a later addIcon builds a new view.
			windowManager.removeView(iconView);
			iconView = null;
		}
	}

	/**
	 * Load drawable for suspend icon display.
	 * Tries a resource id stored in preferences first, then a local image path,
	 * finally the bundled suspend_icon.dat.
	 * 
	 * @return the drawable image for suspend icon
	 */
	private static Drawable loadIconDrawable() {
		// The order is resource id, then local path, then stored path, then the bundled file.
		try {
			// check if customized drawable id is passed
			String floatIconId = appContext.getSharedPreferences("u360_config", 0).getString("float_icon_local_id",
					null);
			if (!TextUtils.isEmpty(floatIconId)) {
				// A stored id that is not a number throws and ends in the catch, returning null.
				int iconId = Integer.parseInt(floatIconId);
				Resources resources = appContext.getResources();
				return resources.getDrawable(iconId);
			}
			// check if customized drawable from local is passed
			floatIconId = appContext.getSharedPreferences("u360_config", 0).getString("float_icon_local_path", null);
			// if not, fall back to the stored icon path
			if (TextUtils.isEmpty(floatIconId)) {
				floatIconId = appContext.getSharedPreferences("u360_config", 0).getString("float_icon_path", null);
			}

			String s = "floatIconPath = " + floatIconId;
			if (StatLogger.debug) {
				Log.d("getFloatIconBitmap", s);
			}
			Bitmap bitmap = null;
			if (!TextUtils.isEmpty(floatIconId) && new File(floatIconId).exists()) {
				bitmap = BitmapFactory.decodeFile(floatIconId);
			}

			// Also falls back when the path is missing or the file cannot be decoded.
			if (bitmap == null) {
				// return from drawable manager
				bitmap = DrawableManager.getInstance().getImageFromSrcFile("suspend_icon.dat");
			}

			if (bitmap == null) {
				return null;
			}

			return new BitmapDrawable(appContext.getResources(), bitmap);
		} catch (Exception e) {
			DebugLog.logException("QSuspendControl", e);
		} catch (Error e) {
			DebugLog.logError("QSuspendControl", e);
		}
		return null;
	}

	/**
	 * Adds and initializes icon view in the window, set alpha to make it
	 * semi-transparent, then load icon drawable, set click and touch listener.
	 * 
	 * @param context
	 *            the application context
	 */
	public static void addIcon(Context context) {
		// Only one icon exists at a time; repeat calls do nothing.
		if (iconView != null) {
			return;
		}
		// initialize icon UI
		SuspendIconController suspend = new SuspendIconController();
		if (iconView == null) {
			appContext = context;
			windowManager = (WindowManager) context.getApplicationContext().getSystemService("window");
			DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;

			// set initial layout params
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
			params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			params.gravity = Gravity.LEFT | Gravity.TOP;
			params.format = PixelFormat.RGBA_8888;
			// Swaps so width is always the short side; the size does not depend on orientation.
			if (screenHeight < screenWidth) {
				int temp = screenHeight;
				screenHeight = screenWidth;
				screenWidth = temp;
			}
			// The icon is a square one sixth of the short side, e.g. 1080 / 6 = 180 px.
			params.width = screenWidth / 6;
			params.height = params.width;
			int currentX = appContext.getSharedPreferences("settings_position", Context.MODE_WORLD_READABLE).getInt(
					"position_x", -1);
			int currentY = appContext.getSharedPreferences("settings_position", Context.MODE_WORLD_READABLE).getInt(
					"position_y", -1);
			// if a saved position exists, use it as initial point
			// otherweise, set default one at screenWidth*0.8 and screenHeight*0.8
			if (currentX >= 0 || currentY >= 0) {
				params.x = currentX;
				params.y = currentY;
			} else {
				// Default puts the icon's bottom right at 80% of the screen, e.g. 1080*4/5 - 180 =
				// 684.
				params.x = screenWidth * 4 / 5 - params.width;
				params.y = screenHeight * 4 / 5 - params.height;
			}
			suspend.layoutParams = params;

			// add it to view
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(suspend.layoutParams.width, suspend.layoutParams.height);
			iconView = new ImageView(appContext);
			iconView.setScaleType(ImageView.ScaleType.FIT_XY);
			iconView.setLayoutParams(lp);
			// 192 of 255 makes the icon about 75% opaque.
			iconView.setAlpha(192);

			Drawable drawable = loadIconDrawable();
			if (drawable != null) {
				iconView.setImageDrawable(drawable);
			}
			iconView.setOnClickListener(suspend);
			iconView.setOnTouchListener(suspend);
			// The icon is added and then hidden, so the caller must call showIcon to reveal it.
			windowManager.addView(iconView, suspend.layoutParams);
		}

		if (iconView != null) {
			hideIcon();
		}
	}

	/**
	 * Method to handle click event.
	 * 
	 * @param paramView
	 *            the parameter view
	 */
	public final void onClick(View paramView) {
		// A touch that ended as a drag is not treated as a click.
		if ((paramView == iconView) && (!this.dragging)) {
			QihooEventSender.startEventService(appContext, "360ad_suspend_click", null);
			// With no network the click is counted but nothing opens.
			if (PackageUtils.isNetworkAvailable(appContext)) {
				// if pop-up is opened, nothing else to do
				if (openPopup(appContext)) {
					return;
				}
				// if no popup data, just open lightapp page
				Intent intent = new Intent(appContext, LightAppActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				appContext.startActivity(intent);
			}
		}
	}

	/**
	 * Method to respond touch event to move it.
	 * 
	 * 
	 * @param view
	 *            the view
	 * @param event
	 *            the event
	 * @return always false
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getRawX();
			downY = (int) event.getRawY();
			lastX = downX;
			lastY = downY;
			this.dragging = false;
			break;

		case MotionEvent.ACTION_MOVE: {
			// Moves under 20 px from the down point count as a tap, not a drag.
			if ((Math.abs(downX - event.getRawX()) < 20) && (Math.abs(downY - event.getRawY()) < 20)) {
				break;
			}
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();

			int changedX = x - lastX;
			int changedY = y - lastY;
			WindowManager.LayoutParams params = (WindowManager.LayoutParams) iconView.getLayoutParams();
			if (params != null) {
				// Positions are kept at 0 or more so the icon cannot leave the top or left edge.
				params.x = Math.max(params.x + changedX, 0);
				params.y = Math.max(params.y + changedY, 0);
				windowManager.updateViewLayout(iconView, params);
				int posX = params.x;
				int posY = params.y;
				// The position is saved on every move step so addIcon can restore it later.
				SharedPreferences.Editor editor = appContext.getSharedPreferences("settings_position",
						Context.MODE_WORLD_READABLE).edit();
				editor.putInt("position_x", posX);
				editor.putInt("position_y", posY);
				editor.commit();
			}
			lastX = x;
			lastY = y;
			this.dragging = true;
			break;
		}
		case MotionEvent.ACTION_UP:
			break;

		default:

			break;
		}
		// Returns false so the click listener still fires after the touch.
		return false;
	}
}
