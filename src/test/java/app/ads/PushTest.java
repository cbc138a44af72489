package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;

import com.hkst.babaxiong.MainActivity;
import com.qihoo.psdk.app.QStatActivity;
import com.qihoo.psdk.local.QLocalService;
import com.qihoo.psdk.remote.QRemoteService;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubserver.PushServer;
import stubserver.StubServer;

/** The push side against the stand-in web server (the server list, the log upload) and push server. */
@RunWith(HostRunner.class)
public class PushTest {
    /**
     * An empty root, used when a test writes the web answers itself.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private StubServer web;
    private PushServer push;
    private Application app;
    /** The screens that a test started, ended after it. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Session state is static and outlives a test. The connection is closed, and the last
        // fetch and stat times are zeroed, so each test fetches and reports anew.
        RemoteSession.closeConnection();
        // Closing is not awaited. The pause gives it time before the push server starts again on
        // 7070.
        Thread.sleep(200);
        reset(SessionManager.class, "lastIpFetchTime");
        reset(PushStat.class, "lastStatTime");
        QLocalSession.connected = false;
        // Unbinding will not call onServiceDisconnected, so the only disconnect is the one a test
        // makes itself.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        EventQueue.clear();
        push = PushServer.start(7070);
    }

    @After
    public void stopServers() throws Exception {
        for (ActivityController<?> screen : started)
            screen.pause().stop().destroy();
        push.stop();
        web.stop();
    }

    /**
     * Sets a private static long field to 0.
     */
    private static void reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.setLong(null, 0L);
    }

    /** Idles the main looper until done; fails after a minute. */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // idleUntil may return without done, so the assertion names what was awaited.
        AppCase.idleUntil(done);
        assertTrue("waiting for " + what, done.getAsBoolean());
    }

    /** The app starts; the host then runs the local service with each intent that the app gave it. */
    private QLocalService startApp() {
        // The host does not run started services, so only intents for QLocalService are delivered,
        // by hand. Any others are drained and dropped.
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        ServiceController<QLocalService> local = Robolectric.buildService(QLocalService.class).create();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(QLocalService.class.getName()))
                local.get().onStartCommand(intent, 0, 1);
        }
        return local.get();
    }

    @Test
    public void startBindsRegistersAndReportsAndALostBindRebinds() throws Exception {
        web = StubServer.start(new File("stubs/web"), 80);
        QRemoteService remote = Robolectric.setupService(QRemoteService.class);
        ShadowApplication host = shadowOf(app);
        // Binding to the remote service hands back its binder directly.
        host.setComponentNameAndServiceForBindService(new ComponentName(app, QRemoteService.class), remote.onBind(null));
        // An empty hasRegister makes the start send the registration report.
        SessionPrefs.writeSessionString(app, "hasRegister", "");
        startApp();

        await("registration", () -> QLocalSession.connected);
        assertTrue(push.frames().contains("in 2 r:" + QLocalSession.registerId + "@100123"));
        assertEquals(app.getPackageName(), QLocalSession.channel);
        await("report", () -> web.requests().stream().anyMatch(r -> r.startsWith("POST ps.dev.360.cn/sendstat {\"registerId\":\"" + QLocalSession.registerId)));
        assertTrue("the report carries the app id", web.requests().stream().anyMatch(r -> r.contains("\"appId\":\"100123\"")));
        await("stored", () -> SessionPrefs.readSessionString(app, "hasRegister", "").equals("true"));
        // While the bind holds, the watchdog must not kill the process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        QLocalSession bound = (QLocalSession) host.getBoundServiceConnections().get(0);
        // This mimics a lost bind. The session must unbind it and bind a new connection.
        QLocalSession.connected = false;
        bound.onServiceDisconnected(null);
        ShadowLooper.idleMainLooper();
        assertTrue(host.getUnboundServiceConnections().contains(bound));
        assertNotSame(bound, host.getBoundServiceConnections().get(0));
        await("check after the rebind", () -> QLocalSession.connected);
    }

    @Test
    public void withoutABindTheWatchdogEndsTheProcess() throws Exception {
        // An empty web root and no remote API mean no bind, so the watchdog ends the process.
        web = StubServer.start(folder.getRoot(), 80);
        QLocalSession.remoteApi = null;
        startApp();
        await("watchdog", () -> ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theLinkRegistersDeliversAndAcksAPushBeatsAndUnregisters() throws Exception {
        web = StubServer.start(new File("stubs/web"), 80);
        QRemoteService remote = Robolectric.setupService(QRemoteService.class);
        // The remote service connects to the push server by itself. The address comes from the
        // stub web files.
        await("link", RemoteSession::isConnected);
        IQRemoteService api = IQRemoteServiceStub.asInterface(remote.onBind(null));
        assertEquals("push.example:7070", api.getServer());
        String pkg = app.getPackageName();
        assertTrue(api.register("100123", pkg, "reg1", "dev1"));
        await("registered", () -> RemoteSession.m_routes.get("100123").enabled);
        assertTrue(api.isRegistered("100123"));

        assertEquals(1, push.push("100123", "hello"));
        // Delivery is acknowledged, and the payload is broadcast to the package.
        await("ack", () -> push.frames().contains("in 4 ack1"));
        Intent notify = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.qihoo.psdk.action.notify".equals(i.getAction())).findFirst().get();
        assertEquals(pkg, notify.getPackage());
        assertEquals("hello", notify.getStringExtra("payload"));

        assertTrue(api.heartbeat("100123", pkg, ""));
        await("heartbeat answer", () -> push.frames().contains("out 1 "));
        // Unregistering removes the route, so isRegistered turns false.
        assertTrue(RemoteSession.sendUnregister(remote, "reg1", "100123"));
        await("unregistered", () -> !RemoteSession.m_routes.containsKey("100123"));
        assertFalse(api.isRegistered("100123"));
    }

    @Test
    public void theRegistrationReportIsSentOnceAndOnlyAnOkAnswerCounts() throws Exception {
        web = StubServer.start(folder.getRoot(), 80);
        // The empty root serves this file as the sendstat answer. The test rewrites it between
        // calls.
        File answer = new File(folder.getRoot(), "sendstat");
        Files.write(answer.toPath(), "{\"res\":\"no\"}".getBytes());
        // Any answer other than ok counts as a failure.
        assertFalse(QSessionHelper.sendLog(app, "report", false));
        Files.write(answer.toPath(), "{\"res\":\"ok\"}".getBytes());
        QueuedEvent waiting = new StatEvent("down_start", null);
        // The registration report does not take events from the queue. The waiting event stays.
        EventQueue.pending = new Vector<>(Arrays.asList(waiting));
        SessionPrefs.writeSessionString(app, "hasRegister", "");
        QSessionHelper.startLogUpload(app, "reg1");
        await("stored", () -> SessionPrefs.readSessionString(app, "hasRegister", "").equals("true"));
        assertEquals(Arrays.asList(waiting), EventQueue.pending);
        // With hasRegister stored, running the thread again sends nothing. The two requests are
        // the refused one and the single registration report.
        new LogUploadThread(app, "reg1").run();
        List<String> sent = web.requests().stream().filter(r -> r.contains("/sendstat ")).collect(Collectors.toList());
        assertEquals(2, sent.size());
        assertTrue(sent.get(1), sent.get(1).startsWith("POST ps.dev.360.cn/sendstat {\"registerId\":\"reg1\""));
    }

    @Test
    public void pushStatisticsAreQueuedAndTheStartSendsThem() throws Exception {
        web = StubServer.start(new File("stubs/web"), 80);
        Robolectric.setupService(QLocalService.class);
        HashMap<String, String> values = new HashMap<>();
        values.put("msgId", "m7");
        // The statistic is queued until the app starts, and the start then uploads it.
        PushStat.sendStat("down_start", values);
        assertEquals(1, EventQueue.pending.size());
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        await("upload", () -> web.requests().stream().anyMatch(r -> r.startsWith("POST ps.dev.360.cn/sendstat {")
                && r.contains("\"event\":\"down_start\"") && r.contains("\"msgId\":\"m7\"")));
        // After the upload the log file is deleted.
        await("log dropped", () -> !new File(LogUtils.getLogFilePath(app)).exists());
        assertEquals(Arrays.asList(), EventQueue.pending);
    }

    /** The push library's receiver gets an APK offer; the host opens the activity that it starts. */
    private AlertDialog offer(String url) throws Exception {
        // The size of 40000 matches the APK served below.
        app.sendBroadcast(new Intent("com.qihoo.psdk.action.notify").setPackage(app.getPackageName())
                .putExtra("payload", "{\"name\":\"Game\",\"url\":\"" + url + "\",\"size\":40000,\"msgId\":\"m9\"}"));
        ShadowLooper.idleMainLooper();
        Intent question = shadowOf(app).getNextStartedActivity();
        assertEquals(QStatActivity.class.getName(), question.getComponent().getClassName());
        started.add(Robolectric.buildActivity(QStatActivity.class, question).setup());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String notification(String url) {
        // The download notification's id is the URL's hashCode.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(url.hashCode());
        return shown == null ? "" : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void aPushedOfferAsksThenDownloadsOnFromThePartFileAndInstallsOrFails() throws Exception {
        web = StubServer.start(folder.getRoot(), 80);
        Robolectric.setupService(QLocalService.class);
        DownloadTask.tasks.clear();
        byte[] apk = new byte[40000];
        // Random(1) gives fixed content. The first 15000 bytes are written locally as a partial
        // file, so the download must resume from there and end with all 40000 bytes.
        new Random(1).nextBytes(apk);
        Files.write(new File(folder.getRoot(), "game.apk").toPath(), apk);
        File local = new File(Environment.getExternalStorageDirectory(), "qhpush/game.apk");
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), Arrays.copyOf(apk, 15000));
        // 100 available blocks let the download start. Zero available blocks later bring the SD
        // card toast instead.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        String url = "http://push.example/game.apk";
        // In this dialog the negative button starts the download.
        offer(url).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await("installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.packageinstaller", installer.getComponent().getPackageName());
        assertEquals(Uri.fromFile(local), installer.getData());
        assertArrayEquals(apk, Files.readAllBytes(local.toPath()));
        assertEquals("下载完成", notification(url));
        assertTrue(((QueuedEvent) EventQueue.pending.lastElement()).data.contains("\"event\":\"down_finish\""));

        String missing = "http://push.example/missing.apk";
        offer(missing).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A missing file fails at 0% with a notice to continue.
        await("failure", () -> notification(missing).equals("0% 下载失败,请点击继续"));

        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 0, 0);
        offer(url).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("当前SD卡不可用，请检查您的SD卡!", ShadowToast.getTextOfLatestToast());
    }
}
