/*
 * Feeds Android location updates to the LBS task together with gpsListener, a public field that
 * starts null until something assigns it. A disabled provider is reported as a null location.
 * Provider-enabled and status-change events are ignored.
 */
package app.ads;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.adsmogo.ycm.android.ads.base.LbsTask;

public final class LbsLocationListener implements LocationListener {
    private LbsTask lbsTask;
    public LbsTask.onGetGPSListener gpsListener;

    public LbsLocationListener(LbsTask task) {
        this.lbsTask = task;
    }

    @Override
    public final void onLocationChanged(Location location) {
        this.lbsTask.updateWithNewLocation(location, this.gpsListener);
    }

    @Override
    public final void onProviderDisabled(String provider) {
        this.lbsTask.updateWithNewLocation(null, this.gpsListener);
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
