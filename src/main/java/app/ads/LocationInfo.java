package app.ads;

import android.content.SharedPreferences;
import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The position carried by a launch record ("lat", "lng").
 */
public final class LocationInfo {
    /**
     * NaN marks a missing coordinate. isValid stays false until both coordinates are set.
     */
    double lat = Double.NaN;
    double lng = Double.NaN;

    public LocationInfo() {
    }

    public LocationInfo(Location location) {
        this.lat = location.getLatitude();
        this.lng = location.getLongitude();
    }

    /**
     * A fix is recorded once: only when it is newer than the last recorded one, whose time the
     * agent state keeps.
     */
    public static boolean shouldRecord(Location location, SharedPreferences state) {
        // A fix whose time equals the stored one is rejected, so the same fix is never recorded
        // twice. With nothing stored, the default 0 lets any fix with a positive time through.
        if (location == null || location.getTime() <= state.getLong("location_time", 0))
            return false;
        state.edit().putLong("location_time", location.getTime()).commit();
        return true;
    }

    public void fromJson(JSONObject json) {
        // optDouble gives NaN for a missing or non-numeric key, so such a record reads as invalid.
        this.lat = json.optDouble("lat");
        this.lng = json.optDouble("lng");
    }

    public boolean isValid() {
        return !Double.isNaN(lat) && !Double.isNaN(lng);
    }

    public void toJson(JSONObject json) throws JSONException {
        json.put("lat", lat);
        json.put("lng", lng);
    }
}
