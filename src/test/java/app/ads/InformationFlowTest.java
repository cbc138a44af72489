package app.ads;

import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.adsmogo.informationflow.AdsMogoInformationFlow;
import com.adsmogo.informationflow.AdsMogoInformationFlowListener;
import com.adsmogo.informationflow.InformationFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The library's in-feed ads, as an embedding app asks for them. */
@RunWith(HostRunner.class)
public class InformationFlowTest {
	private StubServer server;
	private StubServer reports;
	private ActivityController<Activity> controller;
	private final List<Object> heard = new ArrayList<>();

	@After
	public void stopServer() {
		// Assumes the test got as far as starting both servers and the activity.
		controller.pause().stop().destroy();
		server.stop();
		reports.stop();
	}

	@Test
	public void listAndAdAreFetchedReportedAndAFailedReportIsKept() throws Exception {
		server = StubServer.start(new File("stubs/web"), 443);
		controller = Robolectric.buildActivity(Activity.class).setup();
		Activity activity = controller.get();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		AdsMogoInformationFlow flow = new AdsMogoInformationFlow(activity, "flowapp", new AdsMogoInformationFlowListener() {
			public void onSuccess() {
				heard.add("list");
			}

			public void onError() {
				heard.add("list error");
			}

			public void onADSuccess(InformationFlow info) {
				heard.add(info);
			}

			public void onADError() {
				heard.add("ad error");
			}
		});
		// The prefetch reports before the report server on port 80 is up; its report with id early
		// still arrives below, so the failed report is kept and sent later.
		new InfoFlowPrefetchTask(flow, "early").run();
		reports = StubServer.start(new File("stubs/web"), 80);
		flow.getList("news", 0, 0, 10, 5, true);
		idleUntil(() -> heard.size() == 1);
		assertEquals("[list]", heard.toString());
		// The list holds two items; after getAd(1) the ad is the item at index 1.
		assertEquals(2, AdsMogoInformationFlow.a(flow).size());

		flow.getAd(1);
		idleUntil(() -> heard.size() == 2);
		InformationFlow ad = (InformationFlow) heard.get(1);
		assertEquals("102", ad.getAdid());
		assertSame(ad, AdsMogoInformationFlow.a(flow).get(1));
		// Three reports in all: the kept early one, the list's and the ad's, each with type 48 and
		// net 0.
		idleUntil(() -> reports.requests().size() == 3);
		for (String id : new String[] { "early", "news", "102" })
			assertTrue(reports.requests().toString(), reports.requests().contains("GET cfg.adsmogo.example/report?appid=flowapp&id=" + id + "&type=48&net=0"));
	}
}
