/*
 * Handles clicks on an online web view's action button by branching on its current label:
 * download, pause, resume, open or install. Download and resume first require a check from
 * OnlineWebView.ͺ to pass, and download also needs mounted external storage; each then passes a
 * state code to the view with its app info. Open starts the app's launch intent, and install hands
 * the APK path to PackageUtils.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.qihoo.gamead.ui.OnlineWebView;

public final class OnlineWebViewButtonListener implements View.OnClickListener {
	/** onlineWebView引用. **/
	final OnlineWebView view;

	public OnlineWebViewButtonListener(OnlineWebView ow) {
		view = ow;
	}

	/**
	 * onclick监听方法
	 */
	public final void onClick(View v) {
		String t = OnlineWebView.ʽ(view).getText().toString();
		// Labels are compared exactly, so any other label, including an empty one, does nothing.
		if (t.equals("下载")) {
			if (!OnlineWebView.ͺ(view))
				return;
			String storageState = Environment.getExternalStorageState();
			// Only MEDIA_MOUNTED passes; a null or other state shows a toast and stops.
			boolean mounted = (storageState != null) && Environment.MEDIA_MOUNTED.equals(storageState);
			if (!mounted) {
				Toast.makeText(OnlineWebView.ʻ(view), "存储卡不可用", Toast.LENGTH_SHORT).show();
				return;
			}
			if (OnlineWebView.___3(view) != null && OnlineWebView.ι(view) != null) {
				// Code 11 goes with download, 13 with pause and 12 with resume.
				OnlineWebView.___10(view, OnlineWebView.ι(view), 11);
				OnlineWebView.___3(view);
			}

		} else if (t.equals("暂停")) {
			if (OnlineWebView.___3(view) != null && OnlineWebView.ι(view) != null) {
				OnlineWebView.___10(view, OnlineWebView.ι(view), 13);
			}
		} else if (t.equals("继续")) {
			if (!OnlineWebView.ͺ(view))
				return;
			if (OnlineWebView.___3(view) != null && OnlineWebView.ι(view) != null) {
				OnlineWebView.___10(view, OnlineWebView.ι(view), 12);
				OnlineWebView.___3(view);
			}
		} else if (t.equals("打开")) {
			if (OnlineWebView.ι(view) != null) {
				Context context = OnlineWebView.ʻ(view);
				String packageName = OnlineWebView.ι(view).packageName;
				// A failure to resolve or start the launch activity is swallowed, leaving the
				// click with no effect.
				try {
					Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
					context.startActivity(intent);
				} catch (Exception exception) {
				}
			}
		} else if (t.equals("安装")) {
			if (OnlineWebView.ι(view) != null) {
				PackageUtils.installApk(OnlineWebView.ʻ(view), OnlineWebView.ι(view).getApkPath());
			}
		}
	}

}
