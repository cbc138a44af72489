package app.ads;

import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.hkst.babaxiong.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(HostRunner.class)
public class StatisticsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(folder.getRoot(), 80);
    }

    @After
    public void stopServer() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void resumeAndPauseSendTheSessionRecords() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.25);
        location.setLongitude(121.5);
        location.setTime(1000);
        shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        controller.create().start().resume();
        awaitRequests("alog.umeng.com/app_logs ", 1);
        controller.pause();
        List<String> sent = awaitRequests("alog.umeng.com/app_logs ", 2);
        assertTrue(sent.get(0), sent.get(0).startsWith("POST alog.umeng.com/app_logs {\"launch\":[{\"lat\":31.25,\"lng\":121.5,"));
        assertTrue(sent.get(1), sent.get(1).startsWith("POST alog.umeng.com/app_logs {\"terminate\":[{"));
        assertEquals(sessionId(sent.get(0)), sessionId(sent.get(1)));

        // A resume soon after the pause goes on with the same session: no new launch.
        controller.resume();
        controller.pause();
        sent = awaitRequests("alog.umeng.com/app_logs ", 3);
        assertTrue(sent.get(2), sent.get(2).startsWith("POST alog.umeng.com/app_logs {\"terminate\":[{"));
        assertEquals(sessionId(sent.get(0)), sessionId(sent.get(2)));
    }

    @Test
    public void onlineSettingsAreFetchedAndRead() throws Exception {
        Files.write(new File(folder.getRoot(), "check_config_update").toPath(), "{\"baiduid\":\"b42\"}".getBytes("UTF-8"));
        controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        List<String> sent = awaitRequests("oc.umeng.com/check_config_update ", 1);
        idleUntil(() -> !AnalyticsHelper.getOnlineSetting(activity, "baiduid").isEmpty());
        assertEquals("POST oc.umeng.com/check_config_update {\"package\":\"" + activity.getPackageName() + "\"}", sent.get(0));
        assertEquals("b42", AnalyticsHelper.getOnlineSetting(activity, "baiduid"));
    }

    /** Waits up to a minute for count requests whose line holds the given host and path. */
    private List<String> awaitRequests(String hostAndPath, int count) throws InterruptedException {
        List<String> found = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 60000; found.size() < count && System.currentTimeMillis() < end; Thread.sleep(50)) {
            found.clear();
            for (String line : server.requests()) {
                if (line.contains(" " + hostAndPath)) found.add(line);
            }
        }
        assertEquals(server.requests().toString(), count, found.size());
        return found;
    }

    private static String sessionId(String request) {
        Matcher m = Pattern.compile("\"session_id\":\"([^\"]+)\"").matcher(request);
        assertTrue(request, m.find());
        return m.group(1);
    }
}
