// Stand-in for the ad sub-library's GPS lookup: an ad service, not rebuilt. It takes the last
// GPS fix, or waits for one through app.ads.LbsLocationListener, and hands it on as "lat,lng"
// ("" with none).
package com.adsmogo.ycm.android.ads.base;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.ads.LbsLocationListener;

public class LbsTask {
	public interface onGetGPSListener {
		void onGetGPSLac(String lac);
	}

	private final LocationManager manager;
	private final LbsLocationListener locationListener = new LbsLocationListener(this);

	public LbsTask(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void getGPS(onGetGPSListener listener) {
		Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (last != null || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			updateWithNewLocation(last, listener);
			return;
		}
		locationListener.gpsListener = listener;
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
	}

	public void updateWithNewLocation(Location location, onGetGPSListener listener) {
		manager.removeUpdates(locationListener);
		listener.onGetGPSLac(location == null ? "" : location.getLatitude() + "," + location.getLongitude());
	}
}
