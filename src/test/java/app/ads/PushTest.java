package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;

import com.hkst.babaxiong.MainActivity;
import com.qihoo.psdk.local.QLocalService;
import com.qihoo.psdk.remote.QRemoteService;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import stubserver.PushServer;
import stubserver.StubServer;

/** The push side against the stand-in web server (the server list, the log upload) and push server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private StubServer web;
    private PushServer push;
    private Application app;

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RemoteSession.closeConnection();
        Thread.sleep(200);
        reset(SessionManager.class, "lastIpFetchTime");
        reset(PushStat.class, "lastStatTime");
        QLocalSession.remoteApi = null;
        QLocalSession.connected = false;
        push = PushServer.start(7070);
    }

    @After
    public void stopServers() throws Exception {
        push.stop();
        web.stop();
    }

    private static void reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.setLong(null, 0L);
    }

    private static void await(String what, BooleanSupplier done, int seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000L; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The app starts; the host then runs the local service with each intent that the app gave it. */
    private QLocalService startApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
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
        host.setUnbindServiceCallsOnServiceDisconnected(false);
        host.setComponentNameAndServiceForBindService(new ComponentName(app, QRemoteService.class), remote.onBind(null));
        SessionPrefs.writeSessionString(app, "hasRegister", "");
        startApp();

        await("registration", () -> QLocalSession.connected, 40);
        assertTrue(push.frames().contains("in 2 r:" + QLocalSession.registerId + "@100123"));
        assertEquals(app.getPackageName(), QLocalSession.channel);
        await("report", () -> web.requests().stream().anyMatch(r -> r.startsWith("POST ps.dev.360.cn/sendstat {\"registerId\":\"" + QLocalSession.registerId)), 15);
        await("stored", () -> SessionPrefs.readSessionString(app, "hasRegister", "").equals("true"), 5);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        QLocalSession bound = (QLocalSession) host.getBoundServiceConnections().get(0);
        bound.onServiceDisconnected(null);
        ShadowLooper.idleMainLooper();
        assertTrue(host.getUnboundServiceConnections().contains(bound));
        assertNotSame(bound, host.getBoundServiceConnections().get(0));
        assertTrue(((QLocalSession) host.getBoundServiceConnections().get(0)).bindRemote);
    }

    @Test
    public void withoutABindTheWatchdogEndsTheProcess() throws Exception {
        web = StubServer.start(folder.getRoot(), 80);
        startApp();
        Thread.sleep(5500);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
