package app.ads;

import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.adsmogo.controller.service.CountService;
import com.adsmogo.controller.service.UpdateService;
import com.umeng.common.net.DownloadingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** The library's APK download service, started as a download ad's tap starts it. */
@RunWith(HostRunner.class)
public class ApkDownloadTest {
	private StubServer server;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		// Port 80 because the ad links carry no port; the server is started and stopped around
		// each test, so its request log holds only that test's requests.
		server = StubServer.start(new File("stubs/web"), 80);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private Notification download(String link) throws InterruptedException {
		Intent intent = new Intent(app, UpdateService.class).putExtra("mogo_title", "Game").putExtra("mogo_link", link)
				.putExtra("durl", "http://adsmogo.example/apk/count?done=1").putExtra("rurl", "http://adsmogo.example/apk/count?r=1")
				.putExtra("iurl", "http://adsmogo.example/apk/count?i=1");
		// Flags 0 and start id 1: one start of the service, as the ad's tap gives it.
		Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The download counts as ended once a service has been stopped. This holds for success and
		// failure alike, so both tests use this one wait.
		idleUntil(() -> shadowOf(app).getNextStoppedService() != null);
		// The notification is looked up under the link's hashCode as its id.
		return shadowOf(manager).getNotification(link.hashCode());
	}

	@Test
	public void downloadedApkOpensTheInstallerAndSendsTheCounts() throws Exception {
		Notification done = download("http://adsmogo.example/apk/game.apk");
		assertEquals("下载完成,点击安装", shadowOf(done).getContentText());
		Intent install = shadowOf(done.contentIntent).getSavedIntent();
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(Environment.getExternalStorageDirectory(), "download/game.apk");
		assertEquals(Uri.fromFile(apk), install.getData());
		assertArrayEquals(Files.readAllBytes(new File("stubs/web/apk/game.apk").toPath()), Files.readAllBytes(apk.toPath()));
		// The done count may arrive after the service stops, so it is waited for. The assertion
		// below then fails plainly if a minute passes without it.
		idleUntil(() -> server.requests().contains("GET adsmogo.example/apk/count?done=1"));
		assertTrue(server.requests().contains("GET adsmogo.example/apk/count?done=1"));
		// The other two counts are handed to CountService through the extras rather than fetched
		// here.
		Intent count = shadowOf(app).getNextStartedService();
		assertEquals(CountService.class.getName(), count.getComponent().getClassName());
		assertEquals("http://adsmogo.example/apk/count?r=1", count.getStringExtra("rurl"));
		assertEquals("http://adsmogo.example/apk/count?i=1", count.getStringExtra("iurl"));
	}

	@Test
	public void failedDownloadShowsTheReason() throws Exception {
		Notification failed = download("http://adsmogo.example/apk/gone.apk");
		// The same text must appear both in the notification and in the toast.
		String reason = "\"Game\"下载失败，请确认您的网络连接是否正常。";
		assertEquals(reason, shadowOf(failed).getContentText());
		assertEquals(reason, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherDownloadServiceToastsAFailure() throws Exception {
		// The second download service takes its link as "url". A missing file gives only a toast,
		// which is waited for.
		Robolectric.buildService(DownloadingService.class, new Intent().putExtra("url", "http://adsmogo.example/apk/gone.apk"))
				.create().startCommand(0, 1);
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("下载失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
	}
}
