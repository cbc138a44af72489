package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hkst.babaxiong.MainActivity;

import java.net.URLEncoder;

/**
 * The all-stories page: the web catalogue, its loading bar, and the download of a story pack with
 * its progress overlay. A finished pack is unpacked into the storage folder and joins my stories.
 */
public final class AllStoryPage extends BaseItemView implements DownloadListener, CancelListener {
	/**
	 * Base of every page, stream and request URL here. The refresh link of setError points here
	 * too.
	 */
	static final String SERVER = "http://appweb.example";
	WebView webView;
	LoadingBar loadingBar;
	private DownloadProgressView progressView;
	private FileDownloadTask downloadTask;

	public AllStoryPage(Context context) {
		super(context);
	}

	public final void setupView() {
		this.webView = new WebView(getContext());
		// The page's alerts and confirms are shown by showJsDialog below.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new WebViewUrlHandler(this));
		this.webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return showJsDialog(message, result, false);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				return showJsDialog(message, result, true);
			}
		});
		// Sizes are fractions of this view's size, so setupView must run after setLayoutParams has
		// stored it. Before that, every child gets size 0.
		this.webView.setLayoutParams(createLayoutParams(0, 0, 1, 1));
		// Kept invisible until onPageLoaded, so the loading bar shows instead of a half-loaded
		// page.
		this.webView.setVisibility(View.INVISIBLE);
		addView(this.webView);
		this.loadingBar = new LoadingBar(getContext());
		this.loadingBar.setLayoutParams(createLayoutParams(0, 0.45, 1, 0.1));
		addView(this.loadingBar);
		// The time stamp makes each URL new, so a cached catalogue is not reused.
		this.webView.loadUrl(SERVER + "/android/index_n.html?v=" + System.currentTimeMillis());
	}

	/** A page's alert or confirm: OK confirms it; cancel, or the back key, cancels it. */
	final boolean showJsDialog(String message, final JsResult result, boolean confirm) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setMessage(message)
				.setPositiveButton("确定", new JsConfirmClickListener(this, result));
		if (confirm)
			builder.setNegativeButton("取消", new CancelClickListener(this));
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				result.cancel();
			}
		}).show();
		// True tells the web view the dialog is handled here, so a listener must confirm or cancel
		// result.
		return true;
	}

	/** The page is shown once it has loaded. */
	static void onPageLoaded(AllStoryPage page) {
		page.webView.setVisibility(View.VISIBLE);
	}

	/** Shows the failure with a link that reloads the catalogue. */
	public final void setError() {
		this.webView.loadDataWithBaseURL(SERVER, "<html><body><h3><a href=\"" + SERVER
				+ "/app/refresh\">网络不稳定，点击刷新</a></h3></body></html>", "text/html", "utf-8", null);
	}

	/** The stream of a story of this app's own server. */
	public final String getServerUrl(String id) {
		return SERVER + "/video/" + id + ".mp4";
	}

	/** Asks the server, on a worker thread, for the stream of another provider's story; null when there is no answer. */
	public final String getPlayUrl(final String audioId, final String provider) {
		// A one-element array lets the thread hand back its result. join makes the write visible
		// once the thread ends.
		final String[] url = new String[1];
		Thread fetch = new Thread() {
			public void run() {
				url[0] = HttpHelper.fetch(getContext(), SERVER + "/android/playurl?provider="
						+ URLEncoder.encode(provider) + "&id=" + URLEncoder.encode(audioId));
			}
		};
		fetch.start();
		try {
			// The caller waits here until the fetch ends. An interrupt gives null.
			fetch.join();
		} catch (InterruptedException e) {
			return null;
		}
		// Blank answers count as none: " \n" gives null and " abc " gives "abc".
		return url[0] == null || url[0].trim().length() == 0 ? null : url[0].trim();
	}

	public final boolean isMobileNetwork() {
		NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network counts as not mobile.
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/** Downloads a story pack to the storage folder with the progress overlay over the page. */
	static void downloadZip(AllStoryPage page, String url) {
		// The name without ".zip" is both the overlay title and the task's last argument:
		// story1.zip gives story1.
		String fileName = FileUtil.getFileName(Uri.parse(url).getPath());
		page.progressView = new DownloadProgressView(page.getContext());
		page.progressView.setLayoutParams(page.createLayoutParams(0, 0, 1, 1));
		page.progressView.setTitle(fileName.replace(".zip", ""));
		page.progressView.setListener(page);
		page.addView(page.progressView);
		page.downloadTask = new FileDownloadTask(page.getContext(), url,
				FileUtil.getStoragePath(page.getContext(), fileName), fileName.replace(".zip", ""));
		// Set before execute, so the task sees it when the download ends.
		page.downloadTask.unpackArchive = true;
		page.downloadTask.listeners.add(page);
		page.downloadTask.execute();
	}

	static void openUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// MainActivity.instance must be set when a link is opened.
		MainActivity.instance.startActivity(intent);
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onProgress(int progress, int total) {
		this.progressView.setProgress(progress, total);
	}

	@Override
	public final void onFinish(String message) {
		closeProgress();
		// Reloading adds the unpacked videos at the front of the lists and tells the repository's
		// listeners.
		AnimationRepository.load();
	}

	@Override
	public final void onError(String message) {
		closeProgress();
	}

	/** The overlay's cancel button, and the task once it is cancelled. */
	@Override
	public final void onCancel() {
		// The task may already be null after finish or error.
		if (this.downloadTask != null)
			this.downloadTask.cancel(true);
		closeProgress();
	}

	private void closeProgress() {
		removeView(this.progressView);
		// Also cleared on finish and error, so a later cancel finds no task.
		this.downloadTask = null;
	}
}
