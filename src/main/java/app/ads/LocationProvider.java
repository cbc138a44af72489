package app.ads;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from GPS or else the network; null when there is none or the
 * app may not read it.
 */
public final class LocationProvider {

    public static Location getLocation(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // GPS is preferred even when the network fix is newer.
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            AnalyticsLogger.log("MobclickAgent", "no location", ex);
            return null;
        }
    }
}
