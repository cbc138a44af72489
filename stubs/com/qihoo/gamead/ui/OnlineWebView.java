// Stand-in for the game ad library's app-list page (com.qihoo.gamead.ui.OnlineWebView). It holds
// the app's AdWebContainer (the page's WebViewEx, the bottom bar with its download button, the
// loading overlay), sets the app's page clients and button listener on it, registers the app's
// download-status and package receivers and starts LocalAppStatusThread while it is shown, loads
// its URL once shown (or shows the no-network panel), and talks to the page: the page's
// prompt() messages are JSON objects with a "method":
//   "appStatus"           answered with the status of each package, as a JSON object;
//   "detail", "url"       opens that page through the view's StringCallback;
//   "app", "appinfo"      shows that app in the bottom bar, with the button for its status.
package com.qihoo.gamead.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdWebContainer;
import app.ads.AppInfo;
import app.ads.DownloadStatusReceiver;
import app.ads.InstallPackageReceiver;
import app.ads.LocalAppStatusThread;
import app.ads.OnlineWebViewButtonListener;
import app.ads.OnlineWebViewCallback;
import app.ads.OnlineWebViewClient;
import app.ads.PackageUtils;
import app.ads.StringCallback;
import app.ads.WebViewChromeClient;
import app.ads.WebViewLoadTask;

import com.qihoo.gamead.download.DownloadService;
import com.qihoo.gamead.ui.webview.ClientCallWebViewInterface;
import com.qihoo.gamead.ui.webview.WebViewEx;

import org.json.JSONObject;

public class OnlineWebView extends FrameLayout {
	/** Opens an app's detail page. */
	public StringCallback ___3;
	/** The bottom bar. */
	public Bar ˏ = new Bar();
	public ClientCallWebViewInterface ˊ;
	private final Context context;
	private final AdWebContainer container;
	private final WebViewEx webView;
	private final TextView button;
	private final OnlineLoadingView loadingView;
	private final DownloadStatusReceiver statusReceiver;
	private final InstallPackageReceiver installReceiver;
	private JSONObject statuses = new JSONObject();
	private AppInfo appInfo;
	private String url;
	private boolean failed;

	public static class Bar {
		public View ___3;
	}

	public OnlineWebView(Context context) {
		super(context);
		this.context = context;
		this.container = new AdWebContainer(context);
		addView(this.container);
		this.webView = (WebViewEx) this.container.findViewById(32802);
		this.button = (TextView) this.container.findViewById(32801);
		this.ˏ.___3 = this.container.actionBar;
		this.loadingView = (OnlineLoadingView) this.container.findViewById(32803);
		this.loadingView.owner = this;
		this.webView.owner = this;
		this.webView.changed = new OnlineWebViewCallback(this);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new OnlineWebViewClient(this));
		this.webView.setWebChromeClient(new WebViewChromeClient());
		this.button.setOnClickListener(new OnlineWebViewButtonListener(this));
		this.ˊ = new ClientCallWebViewInterface(this.webView);
		this.statusReceiver = new DownloadStatusReceiver(this);
		this.installReceiver = new InstallPackageReceiver(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.context.registerReceiver(this.statusReceiver, new IntentFilter("cn.u360.lightapp.DOWNLOAD_STATUS_CHANAGED"));
		IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
		packages.addDataScheme("package");
		this.context.registerReceiver(this.installReceiver, packages);
		new LocalAppStatusThread(this).start();
		___3();
	}

	@Override
	protected void onDetachedFromWindow() {
		this.context.unregisterReceiver(this.statusReceiver);
		this.context.unregisterReceiver(this.installReceiver);
		this.container.releaseResources();
		super.onDetachedFromWindow();
	}

	/** The page that the view shows. */
	public void ___15(String url) {
		this.url = url;
	}

	/** Loads the page, or shows the no-network panel when offline. */
	public void ___3() {
		this.failed = false;
		if (!PackageUtils.isNetworkAvailable(this.context)) {
			ˋ();
			return;
		}
		this.loadingView.setVisibility(VISIBLE);
		this.loadingView.___6(true);
		post(new WebViewLoadTask(this, this.url));
	}

	/** Shows the no-network panel. */
	public void ˋ() {
		this.loadingView.setVisibility(VISIBLE);
		this.loadingView.___6(false);
	}

	public boolean ˎ() {
		return this.loadingView.getVisibility() == VISIBLE;
	}

	public void ˊ() {
		this.loadingView.setVisibility(GONE);
	}

	public static boolean prompt(OnlineWebView view, String message, JsPromptResult result) {
		try {
			JSONObject json = new JSONObject(message);
			String method = json.optString("method");
			if (method.equals("appStatus")) {
				result.confirm(view.statuses.toString());
				return true;
			}
			if (method.equals("detail") && view.___3 != null) {
				view.___3.onResult(json.optString("url"));
			} else if (method.equals("app")) {
				___9(view, AppInfo.parseSoftJson(json.optString("appinfo")));
			} else {
				return false;
			}
			result.confirm("");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void ___8(OnlineWebView view, String packageName, String status) {
		try {
			view.statuses.put(packageName, status);
			view.ˊ.clientAppStatusChange(new JSONObject().put(packageName, status).toString());
		} catch (Exception e) {
		}
	}

	public static void ___7(OnlineWebView view, String label) {
		view.button.setText(label);
	}

	public static AppInfo ι(OnlineWebView view) {
		return view.appInfo;
	}

	/** Shows the app in the bottom bar, with the button for its status. */
	public static void ___9(OnlineWebView view, AppInfo info) {
		view.appInfo = info;
		String status = view.statuses.optString(info.packageName, "DEFAULT");
		String label = "下载";
		if (status.equals("CREATED")) {
			label = "待下载";
		} else if (status.equals("DOWNLOADING")) {
			label = "暂停";
		} else if (status.equals("PAUSE")) {
			label = "继续";
		} else if (status.equals("DOWNLOADED")) {
			label = "安装";
		} else if (status.startsWith("INSTALLED")) {
			label = "打开";
		}
		view.button.setText(label);
		view.ˏ.___3.setVisibility(VISIBLE);
		view.container.bottomShadow.setVisibility(VISIBLE);
	}

	public static Context ʻ(OnlineWebView view) {
		return view.context;
	}

	public static JSONObject ʼ(OnlineWebView view) {
		return view.statuses;
	}

	public static void ___11(OnlineWebView view, JSONObject statuses) {
		view.statuses = statuses;
	}

	public static TextView ʽ(OnlineWebView view) {
		return view.button;
	}

	/** A download needs the network. */
	public static boolean ͺ(OnlineWebView view) {
		if (PackageUtils.isNetworkAvailable(view.context)) {
			return true;
		}
		Toast.makeText(view.context, "当前网络环境不可用，请检查您的网络设置!", Toast.LENGTH_SHORT).show();
		return false;
	}

	public static Object ___3(OnlineWebView view) {
		return view.ˊ;
	}

	/** Hands the app to the download service: 11 start, 12 resume, 13 pause. */
	public static void ___10(OnlineWebView view, AppInfo info, int op) {
		Intent intent = new Intent(view.context, DownloadService.class);
		intent.putExtra("appInfo", info);
		intent.putExtra("op", op);
		view.context.startService(intent);
	}

	/** The page's progress or title changed: a page that is done hides the spinner. */
	public static void ʾ(OnlineWebView view) {
		if (view.webView.getProgress() >= 100 && !view.failed) {
			view.ˊ();
		}
	}

	public static void ˎ(OnlineWebView view) {
		view.failed = true;
	}

	/** A page that finished while offline failed. */
	public static void ˏ(OnlineWebView view) {
		if (!PackageUtils.isNetworkAvailable(view.context)) {
			view.failed = true;
		}
	}

	public static boolean ᐝ(OnlineWebView view) {
		return view.failed;
	}

	public static void ˊ(OnlineWebView view) {
		view.webView.setVisibility(VISIBLE);
	}

	public static WebView ʿ(OnlineWebView view) {
		return view.webView;
	}
}
