package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;

import stubserver.StubServer;

public class AllStoriesTest extends AppCase {
	private StubServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	private void serve() throws Exception {
		// Serves the stubs/web folder on port 80, the default port of the http URLs tapped below.
		server = StubServer.start(new File("stubs/web"), 80);
	}

	private boolean tap(String url) {
		AllStoryPage page = menu.allStoryPage;
		// True means the page's client handled the URL itself instead of loading it.
		return shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, url);
	}

	private void network(int type) {
		// Fakes a connected active network of the given type.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	private String playing() {
		return shadowOf(activity.videoPlayer.videoView).getVideoURIString();
	}

	@Test
	public void pageHooksDriveTheLoadingBar() {
		AllStoryPage page = menu.allStoryPage;
		ShadowWebView web = shadowOf(page.webView);
		WebViewClient client = web.getWebViewClient();
		client.onPageStarted(page.webView, "http://appweb.example/android/index_n.html", null);
		assertEquals(View.VISIBLE, page.loadingBar.getVisibility());
		client.onPageFinished(page.webView, "http://appweb.example/android/index_n.html");
		assertEquals(View.INVISIBLE, page.loadingBar.getVisibility());
		assertEquals(View.VISIBLE, page.webView.getVisibility());
		// A finished page gets the setELinkOk call.
		assertEquals("javascript:setELinkOk();", web.getLastLoadedUrl());
		client.onReceivedError(page.webView, -2, "offline", "http://appweb.example/android/index_n.html");
		// A load error shows a page whose refresh link is the one tapped next.
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("http://appweb.example/app/refresh"));

		assertTrue(tap("http://appweb.example/app/refresh"));
		// Refresh reloads the index with a v= query.
		assertTrue(web.getLastLoadedUrl().startsWith("http://appweb.example/android/index_n.html?v="));
		// Other page links load normally.
		assertFalse(tap("http://appweb.example/android/other.html"));
	}

	@Test
	public void playLinkPlaysLocalCopyOrStream() throws Exception {
		// gushi1 plays from the inline folder under the external files dir.
		assertTrue(tap("http://appweb.example/app-play/gushi1@babaxiong@0"));
		assertSame(activity.videoPlayer, shown());
		assertEquals(new File(activity.getExternalFilesDir(""), "inline/gushi1.mp4").getPath(), playing());

		network(ConnectivityManager.TYPE_WIFI);
		tap("http://appweb.example/app-play/story7@babaxiong@0");
		// On WiFi, a babaxiong link streams the video by its URL, with the online tip shown.
		assertEquals("http://appweb.example/video/story7.mp4", playing());
		assertEquals(View.VISIBLE, activity.videoPlayer.onlineTipView.getVisibility());

		tap("http://appweb.example/app-play/story8@56@8008");
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		// Other providers need the server's playurl answer; with no server yet, a notice shows.
		assertEquals("当前网络不稳定，请再试一次或者下载到本地播放", shadowOf(notice).getMessage().toString());

		serve();
		// Cleared so the next check sees only what this tap plays.
		activity.videoPlayer.videoView.setVideoURI(null);
		tap("http://appweb.example/app-play/story8@56@8008");
		assertEquals("http://appweb.example/video/story7.mp4", playing());
		// The provider and id go into the playurl query.
		assertTrue(server.requests().get(0).contains("/android/playurl?provider=56&id=8008"));

		network(ConnectivityManager.TYPE_MOBILE);
		activity.videoPlayer.videoView.setVideoURI(null);
		tap("http://appweb.example/app-play/story7@babaxiong@0");
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// On mobile data, playing asks first, and nothing plays until the user confirms.
		assertEquals("在线播放会消耗手机套餐流量，建议在WIFI下使用", shadowOf(ask).getMessage().toString());
		assertEquals(null, playing());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The play after confirming runs through the main looper.
		ShadowLooper.idleMainLooper();
		assertEquals("http://appweb.example/video/story7.mp4", playing());
	}

	@Test
	public void zipLinkDownloadsIntoMyStories() throws Exception {
		serve();
		VideoGridView grid = menu.myStoryPage.gushiView;
		assertTrue(tap("http://appweb.example/zips/gushi3.zip"));
		// Index 2 is the progress overlay, above the page's two children.
		assertTrue(menu.allStoryPage.getChildAt(2) instanceof DownloadProgressView);
		// Waits for the unzipped story to join the two tiles already there; it becomes the first
		// tile, with its new badge.
		idleUntil(() -> grid.items.size() == 3);
		assertEquals("gushi3.mp4", new File(((AnimationItemView) grid.items.get(0)).animation.fileName).getName());
		assertEquals(View.VISIBLE, ((AnimationItemView) grid.items.get(0)).newBadge.getVisibility());
		assertEquals("gushi3下载完成。", ShadowToast.getTextOfLatestToast());
		assertEquals(2, menu.allStoryPage.getChildCount());
		// The zip is removed after unpacking.
		assertFalse(new File(activity.getExternalFilesDir(""), "gushi3.zip").exists());
		assertTrue(server.requests().get(0).startsWith("GET appweb.example/zips/gushi3.zip"));
	}

	@Test
	public void cancelOrFailureClosesTheOverlayAndAddsNothing() throws Exception {
		serve();
		tap("http://appweb.example/zips/gushi3.zip");
		DownloadProgressView overlay = (DownloadProgressView) menu.allStoryPage.getChildAt(2);
		// Cancelling interrupts the download; once it has reached the server, not its host lookup.
		Field field = AllStoryPage.class.getDeclaredField("downloadTask");
		field.setAccessible(true);
		AsyncTask<?, ?, ?> task = (AsyncTask<?, ?, ?>) field.get(menu.allStoryPage);
		// Waits up to 60 s for the request to reach the server before cancelling.
		for (long end = System.currentTimeMillis() + 60000; server.requests().isEmpty() && System.currentTimeMillis() < end;)
			Thread.sleep(25);
		// Child 4 of the overlay is its cancel button.
		overlay.getChildAt(4).performClick();
		// The overlay goes at once, before the task ends.
		assertEquals(2, menu.allStoryPage.getChildCount());
		idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
		assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
		// Nothing was added: the grid still holds the two earlier tiles.
		assertEquals(2, menu.myStoryPage.gushiView.items.size());

		// gushi4 fails to download, which shows the failure toast and adds nothing.
		tap("http://appweb.example/zips/gushi4.zip");
		idleUntil(() -> menu.allStoryPage.getChildCount() == 2);
		assertEquals("网络不稳定,请再试一次或者在线观看", ShadowToast.getTextOfLatestToast());
		assertEquals(2, menu.myStoryPage.gushiView.items.size());
	}

	@Test
	public void elinksOpenOutside() {
		assertTrue(tap("elink://appweb.example/a.html"));
		// elink becomes http and opens outside the app.
		assertEquals("http://appweb.example/a.html", shadowOf(activity).getNextStartedActivity().getData().toString());
		assertTrue(tap("elinks://appweb.example/b.html"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// elinks becomes https.
		assertEquals("https://appweb.example/b.html", intent.getData().toString());
	}
}
