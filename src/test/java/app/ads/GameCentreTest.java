package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.qihoo.gamead.activity.AppDetailActivity;
import com.qihoo.gamead.activity.LightAppActivity;
import com.qihoo.gamead.download.DownloadService;
import com.qihoo.gamead.event.QEventService;
import com.qihoo.gamead.ui.OnlineWebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The game centre, opened from the coin button. */
public class GameCentreTest extends AppCase {
	/**
	 * The tab number is 1-based, so pager page 0 loads tab=1 and page 1 loads tab=2.
	 */
	private static final String LIST = "http://ad.gamebox.360.cn/list.php?tab=%d&pname=com.hkst.babaxiong&version=1";

	/** The screens and services that a test started, ended after it. */
	private final List<ComponentController<?, ?>> started = new ArrayList<>();

	/**
	 * Records the controller so restoreStatics destroys it after the test; returns it for
	 * chaining.
	 */
	private <T extends ComponentController<?, ?>> T started(T component) {
		started.add(component);
		return component;
	}

	/** The coin button's first-call state is static: each test starts from a fresh start. */
	@After
	public void restoreStatics() throws Exception {
		for (ComponentController<?, ?> component : started)
			component.destroy();
		// The relative sdcard directory holds every file a test downloads, whether icons, apks or
		// temp files.
		deleteAll(new File("sdcard"));
		DownloadManager.getInstance().getAppInfos().clear();
		// gameCentreShowsCreditListOrTwoTabsAndBackCloses lowers this to 1; it is put back to 3
		// for the next test.
		StatLogger.maxRetries = 3;
		SuspendSession.trackedPackages.clear();
		DownApkManager.downApkList.clear();
		DownApkManager.pendingEvents = null;
		// Every listed name is tried on every listed class; a class without that field is skipped
		// through NoSuchFieldException.
		for (Class<?> owner : new Class<?>[] {QihooAdAgent.class, QihooEventSender.class, StatLogger.class,
				SuspendSession.class, SuspendIconController.class}) {
			for (String name : new String[] {"context", "appContext", "lastLoadTime", "sessionStarted", "sessionActive", "iconView"}) {
				try {
					Field field = owner.getDeclaredField(name);
					field.setAccessible(true);
					// long fields go to 0 and boolean fields to false, anything else to null; a
					// listed field of another primitive type could not take null.
					field.set(null, field.getType() == long.class ? (Object) 0L : field.getType() == boolean.class ? (Object) false : null);
				} catch (NoSuchFieldException e) {
				}
			}
		}
	}

	/**
	 * Depth-first, so each directory is already empty when its own delete runs; listFiles gives
	 * null for a plain file or a missing path.
	 */
	private static void deleteAll(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			deleteAll(children[i]);
		}
		file.delete();
	}

	/** Taps the coin button and starts the game-centre screen that it asks for. */
	private LightAppActivity openGameCentre() {
		menu.myStoryPage.getChildAt(3).performClick();
		// Taking the intent off the queue keeps it out of later checks of started activities.
		Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
		// Robolectric records the activity a tap asks for but does not launch it, so the screen is
		// built here from that intent.
		ActivityController<LightAppActivity> centre = started(Robolectric.buildActivity(LightAppActivity.class, intent).setup());
		ShadowLooper.idleMainLooper();
		return centre.get();
	}

	@Test
	public void gameCentreShowsCreditListOrTwoTabsAndBackCloses() {
		LightAppActivity centre = openGameCentre();
		OnlineWebView list = (OnlineWebView) centre.findViewById(32771);
		assertEquals("http://ad.gamebox.360.cn/list_credit.php?searchbox=1&tab=1&pname=com.hkst.babaxiong&version=1&ratio=0.0&quantifier=",
				shadowOf(OnlineWebView.ʿ(list)).getLastLoadedUrl());

		// Lowering maxRetries to 1 makes the next opening show the two-tab layout rather than the
		// credit list.
		StatLogger.maxRetries = 1;
		centre = openGameCentre();
		SoftwareGameTabLayout layout = (SoftwareGameTabLayout) ((ViewGroup) centre.findViewById(android.R.id.content)).getChildAt(0);
		for (int tab = 0; tab < 2; tab++) {
			WebView page = OnlineWebView.ʿ((OnlineWebView) layout.pagerAdapter.views.get(tab));
			assertEquals(String.format(LIST, tab + 1), shadowOf(page).getLastLoadedUrl());
		}
		ViewPager pager = (ViewPager) layout.pagerAdapter.views.get(0).getParent();
		layout.gameTab.performClick();
		assertEquals(1, pager.getCurrentItem());

		((ViewGroup) layout.titleBar).getChildAt(0).performClick();
		assertTrue(centre.isFinishing());
	}

	/** The page's prompt() call, as the page's script makes it; gives the answer. */
	private static String prompt(WebView page, String message) {
		// The completion callback does nothing; only the string result is read back.
		JsPromptResult result = new JsPromptResult(done -> {
		});
		// Reaches the chrome client the way a script's prompt() would, with the page's current URL
		// and an empty default value.
		shadowOf(page).getWebChromeClient().onJsPrompt(page, page.getUrl(), message, "", result);
		return result.getStringResult();
	}

	@Test
	public void listPageGetsLiveStatesAndButtonFollowsThem() throws Exception {
		// One installed app and one download in status 5 are set up before the screen opens, so
		// the state query reports INSTALLED for the first and PAUSE for the second.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.tool";
		installed.applicationInfo = new ApplicationInfo();
		installed.applicationInfo.packageName = installed.packageName;
		shadowOf(activity.getPackageManager()).installPackage(installed);
		AppInfo paused = AppInfo.parseSoftJson("{\"pname\":\"com.example.game\"}");
		paused.downloadStatus = 5;
		DownloadManager.getInstance().getAppInfos().add(paused);

		LightAppActivity centre = openGameCentre();
		OnlineWebView list = (OnlineWebView) centre.findViewById(32771);
		WebView page = OnlineWebView.ʿ(list);
		idleUntil(() -> OnlineWebView.ʼ(list).length() >= 2);
		// The shadow WebView loads nothing, so the finished callback is called by hand, and only
		// after the wait above.
		shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("window.getAppInfos()"));
		JSONObject states = new JSONObject(prompt(page, "{\"method\":\"appStatus\"}"));
		assertEquals("INSTALLED", states.getString("com.example.tool"));
		assertEquals("PAUSE", states.getString("com.example.game"));

		// The appinfo value is JSON held in a string, hence the double escaping.
		prompt(page, "{\"method\":\"app\",\"appinfo\":\"{\\\"pname\\\":\\\"com.example.game\\\"}\"}");
		TextView button = OnlineWebView.ʽ(list);
		assertEquals(View.VISIBLE, list.ˏ.___3.getVisibility());
		assertEquals("继续", button.getText().toString());
		ShadowApplication app = shadowOf(activity.getApplication());
		// Cleared so that the next service taken is the one this tap started.
		app.clearStartedServices();
		button.performClick();
		assertEquals(12, app.getNextStartedService().getIntExtra("op", 0));

		// The action must be spelled exactly as it stands here; status 4 makes the next tap send
		// op 13 instead of 12.
		activity.sendBroadcast(new Intent("cn.u360.lightapp.DOWNLOAD_STATUS_CHANAGED")
				.putExtra("packageName", "com.example.game").putExtra("downloadStatus", 4));
		ShadowLooper.idleMainLooper();
		assertEquals("暂停", button.getText().toString());
		button.performClick();
		assertEquals(13, app.getNextStartedService().getIntExtra("op", 0));

		// The package-added broadcast changes the button text and pushes INSTALLED_CREDIT for the
		// package to the page's clientAppStatusChange.
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
		ShadowLooper.idleMainLooper();
		assertEquals("打开", button.getText().toString());
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("clientAppStatusChange({\"com.example.game\":\"INSTALLED_CREDIT\"})"));
	}

	@Test
	public void tappingAnAppOpensItsDetailPage() {
		WebView page = OnlineWebView.ʿ((OnlineWebView) openGameCentre().findViewById(32771));
		prompt(page, "{\"method\":\"detail\",\"url\":\"http://ad.gamebox.360.cn/content.php?id=1\"}");
		Intent detail = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
		AppDetailActivity screen = started(Robolectric.buildActivity(AppDetailActivity.class, detail).setup()).get();
		ShadowLooper.idleMainLooper();
		WebView detailPage = OnlineWebView.ʿ((OnlineWebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals("http://ad.gamebox.360.cn/content.php?id=1", shadowOf(detailPage).getLastLoadedUrl());
	}

	@Test
	public void offlineListShowsNoNetworkPanelAndTapRetriesOnceOnline() {
		menu.myStoryPage.getChildAt(3).performClick();
		Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
		// The network goes down after the tap but before the screen is built, so the centre still
		// opens while its list starts offline.
		offline();
		LightAppActivity centre = started(Robolectric.buildActivity(LightAppActivity.class, intent).setup()).get();
		OnlineWebView list = (OnlineWebView) centre.findViewById(32771);
		View panel = list.findViewById(32788);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The retry hides the panel at once; 500 ms later, still offline, it shows again and
		// nothing has been loaded.
		list.findViewById(32789).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertNull(shadowOf(OnlineWebView.ʿ(list)).getLastLoadedUrl());

		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Once the first network reports connected, the same retry loads the credit list and the
		// panel stays hidden.
		shadowOf(manager.getAllNetworkInfo()[0]).setConnectionStatus(NetworkInfo.State.CONNECTED);
		list.findViewById(32789).performClick();
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, panel.getVisibility());
		assertTrue(shadowOf(OnlineWebView.ʿ(list)).getLastLoadedUrl().startsWith("http://ad.gamebox.360.cn/list_credit.php"));
	}

	@Test
	public void popupIsFetchedStoredAndOpensDownloadOrCloses() throws Exception {
		StubServer http = StubServer.start(new File("stubs/web"), 80);
		// Both ports serve the same directory; the popup request itself arrives over 443.
		StubServer https = StubServer.start(new File("stubs/web"), 443);
		try {
			// The coin's first tap loads the ads, which fetches the popup, and opens the list meanwhile.
			menu.myStoryPage.getChildAt(3).performClick();
			shadowOf(activity.getApplication()).getNextStartedActivity();
			// The logo is stored under the MD5 digits of its URL; the wait ends only when the file
			// reaches its full 783 bytes and the popup config has been stored.
			File logo = new File("sdcard/u360/icon/" + Md5Util.md5Digits("http://ad.gamebox.360.cn/img/popup.png"));
			idleUntil(() -> logo.length() == 783 && new File(activity.getFilesDir(), "popup").exists());
			assertTrue(https.requests().get(0).startsWith("GET ad.gamebox.360.cn/popup.php?pname=com.hkst.babaxiong"));
		} finally {
			// Both servers are stopped before the popup is shown, so each later opening must work
			// from the stored copy.
			http.stop();
			https.stop();
		}
		// Round 0 taps the bar, child 2, which starts a download with op 11 for the game; round 1
		// taps child 1, which only closes. Both finish the screen.
		for (int close = 0; close < 2; close++) {
			LightAppActivity popup = openGameCentre();
			PopupLayout layout = (PopupLayout) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
			ViewGroup bar = (ViewGroup) layout.container.getChildAt(2);
			assertEquals("示例游戏", ((TextView) bar.getChildAt(0)).getText().toString());
			ShadowApplication app = shadowOf(activity.getApplication());
			// Cleared so that a null next service means this tap started none.
			app.clearStartedServices();
			layout.container.getChildAt(close == 0 ? 2 : 1).performClick();
			assertTrue(popup.isFinishing());
			Intent download = app.getNextStartedService();
			if (close == 0) {
				assertEquals(11, download.getIntExtra("op", 0));
				assertEquals("com.example.game", ((AppInfo) download.getSerializableExtra("appInfo")).packageName);
			} else {
				assertNull(download);
			}
		}

		File stored = new File(activity.getFilesDir(), "popup");
		String page = "http://ad.gamebox.360.cn/content.php?id=1";
		// Giving the stored popup a view URL changes the bar's text, and child 0 then opens that
		// page.
		Files.write(stored.toPath(), Files.readString(stored.toPath()).replace("\"view_url\":\"\"", "\"view_url\":\"" + page + "\"").getBytes());
		PopupLayout layout = (PopupLayout) ((ViewGroup) openGameCentre().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("点击打开", ((TextView) ((ViewGroup) layout.container.getChildAt(2)).getChildAt(0)).getText().toString());
		layout.container.getChildAt(0).performClick();
		Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
		// A chooser carries the real intent in EXTRA_INTENT.
		assertEquals(Uri.parse(page), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());

		// A reply with no fields takes the popup away.
		File none = Files.createTempDirectory("popup").toFile();
		Files.write(new File(none, "popup.php").toPath(), "{}".getBytes());
		StubServer empty = StubServer.start(none, 443);
		try {
			new PopupConfigTask(activity).execute();
			// length() is 0 for an emptied file and for a missing one alike, so either outcome
			// ends the wait.
			idleUntil(() -> stored.length() == 0);
			assertEquals(0, stored.length());
		} finally {
			empty.stop();
			deleteAll(none);
		}
	}

	/** A server on this machine that answers one request with the reply as it is: its address. */
	private static String answerOnce(byte[]... reply) throws Exception {
		// Port 0 lets the system pick a free port; the 60-second timeout ends the thread if no
		// request ever comes.
		ServerSocket socket = new ServerSocket(0);
		socket.setSoTimeout(60000);
		new Thread(() -> {
			try (ServerSocket server = socket; Socket client = server.accept()) {
				BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
				// Reads the request headers up to the blank line before replying; a client that
				// closes early gives null here, and that exception is swallowed like any other.
				while (!request.readLine().isEmpty()) {
				}
				for (byte[] part : reply)
					client.getOutputStream().write(part);
			} catch (Exception e) {
			}
		}).start();
		return "http://127.0.0.1:" + socket.getLocalPort() + "/";
	}

	@Test
	public void iconBrokenOffMidwayLeavesNoFile() throws Exception {
		AppInfo icon = new AppInfo();
		// The chunk header announces 0x400 = 1024 bytes, but only 3 follow before the socket
		// closes.
		icon.setLogoUrl(answerOnce("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\nabc".getBytes()) + "icon.png");
		new IconDownloadThread(icon).run();
		assertFalse(new File(icon.localLogoPath).exists());
	}

	private static final String GAME = "{\"soft_id\":\"1\",\"soft_name\":\"示例游戏\",\"pname\":\"com.example.game\",\"version_code\":2,"
			+ "\"apk_sizes\":1024,\"download_urls\":\"http://ad.gamebox.360.cn/apk/game.apk\"}";

	/**
	 * Collects the downloadStatus of every status broadcast sent so far, in order; statuses from
	 * earlier steps of a test stay in the list.
	 */
	private List<Integer> downloadStatuses() {
		List<Integer> statuses = new ArrayList<>();
		for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents())
			if ("cn.u360.lightapp.DOWNLOAD_STATUS_CHANAGED".equals(sent.getAction()))
				statuses.add(sent.getIntExtra("downloadStatus", 0));
		return statuses;
	}

	@Test
	public void apkDownloadNeedsSpaceResumesItsTempFileAndReportsEachStep() throws Exception {
		Intent start = new Intent(activity, DownloadService.class).putExtra("appInfo", AppInfo.parseSoftJson(GAME)).putExtra("op", 11);
		ServiceController<DownloadService> service = started(Robolectric.buildService(DownloadService.class, start).create());
		// No StatFs stats are registered yet, so this first start finds no space, sends two
		// statuses, shows a toast and makes no request.
		service.startCommand(0, 1);
		idleUntil(() -> downloadStatuses().size() == 2);
		assertEquals("下载失败，SD卡存储空间不足", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(1, 7), downloadStatuses());

		// Registers 10000 free blocks for external storage so the second start passes the space
		// check.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
		byte[] apk = Files.readAllBytes(new File("stubs/web/apk/game.apk").toPath());
		new File("sdcard/u360/apk").mkdirs();
		// A 300-byte temp file named with version code 2 is resumed; the finished file is named
		// without the version.
		Files.write(new File("sdcard/u360/apk/com-example-game-2.tmp").toPath(), Arrays.copyOf(apk, 300));
		StubServer server = StubServer.start(new File("stubs/web"), 80);
		try {
			service.startCommand(0, 2);
			File done = new File("sdcard/u360/apk/com-example-game.apk");
			idleUntil(() -> downloadStatuses().contains(9));
			assertArrayEquals(apk, Files.readAllBytes(done.toPath()));
			List<Integer> statuses = downloadStatuses();
			// The first two statuses are left over from the failed start; 9 comes last.
			assertEquals(Arrays.asList(1, 7, 1, 3, 4), statuses.subList(0, 5));
			assertEquals(9, (int) statuses.get(statuses.size() - 1));
			assertEquals(1, server.requests().size());
		} finally {
			server.stop();
		}

		// A server that ignores the range sends the whole file, which replaces the temp file.
		File done = new File("sdcard/u360/apk/com-example-game.apk");
		done.delete();
		Files.write(new File("sdcard/u360/apk/com-example-game-2.tmp").toPath(), Arrays.copyOf(apk, 300));
		// This reply answers 200 with the full length whatever range was asked, and the result
		// must still equal the apk byte for byte, not 300 bytes plus the whole file.
		String whole = answerOnce(("HTTP/1.1 200 OK\r\nContent-Length: " + apk.length + "\r\n\r\n").getBytes(), apk);
		service.get().onStartCommand(new Intent(start).putExtra("appInfo",
				AppInfo.parseSoftJson(GAME.replace("http://ad.gamebox.360.cn/apk/", whole))), 0, 3);
		idleUntil(() -> done.exists());
		assertArrayEquals(apk, Files.readAllBytes(done.toPath()));
	}

	@Test
	public void finishedDownloadIsRecordedAndItsInstallGetsTheCredit() throws Exception {
		QEventService events = started(Robolectric.buildService(QEventService.class).create()).get();
		DownloadService downloads = started(Robolectric.buildService(DownloadService.class).create()).get();
		ShadowApplication app = shadowOf(activity.getApplication());
		app.clearStartedServices();
		// The game gains a credit of 5 for this test.
		DownloadService.___7(downloads, AppInfo.parseSoftJson(GAME.replace("}", ",\"credit\":5}")));
		Intent finish = app.getNextStartedService();
		assertEquals("360ad_down_finish", finish.getStringExtra("qhId"));
		// A finish without the version name is recorded all the same.
		finish.removeExtra("cvn");
		events.onStartCommand(finish, 0, 1);
		// The values 2, 1024 and 5 come from version_code, apk_sizes and credit; the fields that
		// have no value stay empty between the commas, and the record ends with a newline.
		assertEquals("com.example.game,,,2,,1024,5\n", EventStore.get(events, "down_apk_list", ""));

		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.game";
		installed.versionCode = 2;
		installed.applicationInfo = new ApplicationInfo();
		installed.applicationInfo.packageName = installed.packageName;
		installed.applicationInfo.publicSourceDir = "stubs/web/apk/game.apk";
		shadowOf(activity.getPackageManager()).installPackage(installed);
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
		String log = GameAdUtils.getLogFilePath(events);
		idleUntil(() -> GameAdUtils.readText(log).contains("360ad_down_install"));
		// The install event is the log's second line.
		JSONObject install = new JSONObject(GameAdUtils.readText(log).split("\n")[1]);
		assertEquals("5", install.getString("credit"));
		assertEquals("2", install.getString("cvc"));

		// Its first launch sends the credit too, once.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName("com.example.game", "com.example.game.Main");
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
		idleUntil(() -> GameAdUtils.readText(log).contains("360ad_down_active"));
		String[] sent = GameAdUtils.readText(log).split("\n");
		// Exactly three lines, so the launch event is written once, with the credit on it.
		assertEquals(3, sent.length);
		assertEquals("5", new JSONObject(sent[2]).getString("credit"));
		assertTrue(DownApkManager.downApkList.isEmpty());
	}

	@Test
	public void statLogIsPostedAndDroppedOnlyWhenTheServerSaysOk() throws Exception {
		File log = new File(GameAdUtils.getLogFilePath(activity));
		log.getParentFile().mkdirs();
		Files.write(log.toPath(), "{\"qhId\":\"360ad_app_load\"}\n".getBytes());
		// Serving from src gives the post no reply the logger accepts, so sendStatLog returns
		// false and the file stays.
		StubServer silent = StubServer.start(new File("src"), 80);
		try {
			assertFalse(StatLogger.sendStatLog(activity));
			assertTrue(log.exists());
		} finally {
			silent.stop();
		}
		StubServer server = StubServer.start(new File("stubs/web"), 80);
		try {
			StatLogger.init(activity);
			idleUntil(() -> !log.exists());
			assertFalse(log.exists());
			// The body is the log file as it stands, trailing newline included.
			assertEquals("POST ad.dev.360.cn/sendstat {\"qhId\":\"360ad_app_load\"}\n", server.requests().get(0));
		} finally {
			server.stop();
		}
	}

	/** A touch at the screen point, on the icon's own corner, as the finger that moves the icon stays on it. */
	private static MotionEvent touch(int action, float x, float y) {
		// The raw point stays at the screen position while setLocation moves the view-relative
		// point to (1, 1), so the touch lands inside the icon wherever it has been dragged.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		event.setLocation(1, 1);
		return event;
	}

	@Test
	public void floatingIconShowsOnTrackedScreenKeepsItsDragAndOpensTheGameCentre() throws Exception {
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(activity, activity.getClass());
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
		// The top task and the tracked class are both set before the tap that starts the session.
		SuspendSession.trackedPackages.add(activity.getClass().getName());
		Field icon = SuspendIconController.class.getDeclaredField("iconView");
		icon.setAccessible(true);
		menu.myStoryPage.getChildAt(3).performClick();
		idleUntil(() -> {
			try {
				return icon.get(null) != null && ((View) icon.get(null)).getVisibility() == View.VISIBLE;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		View view = (View) icon.get(null);
		assertEquals(View.VISIBLE, view.getVisibility());

		ShadowApplication app = shadowOf(activity.getApplication());
		app.clearStartedServices();
		// Drops the game-centre intent from the coin tap, so the check below sees only the icon's.
		app.getNextStartedActivity();
		// A drag of (60, 30) must save the new x and start nothing; the later tap without moving
		// opens the game centre.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 130));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160, 130));
		SharedPreferences position = activity.getSharedPreferences("settings_position", 0);
		// The -1 default makes a missing save fail the check.
		assertEquals(((WindowManager.LayoutParams) view.getLayoutParams()).x, position.getInt("position_x", -1));
		ShadowLooper.idleMainLooper();
		assertNull(app.getNextStartedService());

		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 160, 130));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160, 130));
		ShadowLooper.idleMainLooper();
		assertEquals("360ad_suspend_click", app.getNextStartedService().getStringExtra("qhId"));
		assertEquals(LightAppActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
	}
}
