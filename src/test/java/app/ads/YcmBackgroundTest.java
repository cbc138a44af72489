package app.ads;

import static app.ads.AppCase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.adsmogo.ycm.android.ads.api.AdInterstitial;
import com.adsmogo.ycm.android.ads.common.AdAsyncWorker;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

public class YcmBackgroundTest extends YcmCase {
	@Test
	public void configAskingForASpeedTestGetsItsLatencyReported() throws Exception {
		AdAsyncWorker.doAsyncJob(new ConfigLoadJob(activity), new ConfigTestListener(activity));
		idleUntil(() -> requests("/ycm/latency?latency=") == 1);
		assertEquals(1, requests("/ycm/config"));
		assertEquals(1, requests("/ycm/speed"));
		assertEquals(1, requests("/ycm/latency?latency="));
	}

	@Test
	public void aGpsFixOrNoneLeadsToTheLocationRequest() throws Exception {
		ShadowLocationManager locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		new AdInterstitial(activity, "img");
		idleUntil(() -> requests("/ycm/lbs") == 1);
		assertEquals(1, requests("/ycm/lbs?gps=&lac="));

		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		new AdInterstitial(activity, "img");
		idleUntil(() -> !locations.getLocationUpdateListeners().isEmpty());
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9);
		fix.setLongitude(116.4);
		locations.simulateLocation(fix);
		idleUntil(() -> requests("/ycm/lbs") == 2);
		assertEquals(1, requests("/ycm/lbs?gps=39.9%2C116.4&lac="));
	}
}
