/*
 * Session record for an app launch that adds optional location data to the SessionData fields.
 * Location is captured at construction only when UmengDefaults.enableLogging is on and
 * LocationInfo.shouldRecord approves it against the per-package preferences. It is written into,
 * and read back from, the same flat JSON object as the session fields.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchRecord extends SessionData
  implements JsonWritable
{
  LocationInfo locationInfo;

  /**
   * Leaves locationInfo null; fromJson fills it when a record is restored.
   */
  public LaunchRecord()
  {
  }

  public LaunchRecord(Context paramContext, String paramString)
  {
    this.sessionId = paramString;
    LocationInfo localLocationInfo;
    if (UmengDefaults.enableLogging)
    {
      // The file name is per package: a package named p reads "mobclick_agent_state_p".
      SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("mobclick_agent_state_" + paramContext.getPackageName(), 0);
      Location localLocation = LocationProvider.getLocation(paramContext);
      if (LocationInfo.shouldRecord(localLocation, localSharedPreferences))
        localLocationInfo = new LocationInfo(localLocation);
      else
        localLocationInfo = null;
    }
    else
    {
      localLocationInfo = null;
    }
    this.locationInfo = localLocationInfo;
  }

  public final boolean isValid()
  {
    // A missing location is only logged, and only when logging is enabled. It never makes the
    // record invalid, because the result comes from the parent check alone.
    if ((this.locationInfo == null) && (UmengDefaults.enableLogging))
      AnalyticsLogger.log("MobclickAgent", "missing location info in Launch");
    return super.isValid();
  }

  public final void fromJson(JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    // Any exception, including one from the parent's parsing, is printed and swallowed. Bad input
    // therefore leaves the record partly filled instead of failing.
    try
    {
      super.fromJson(paramJSONObject);
      LocationInfo localLocationInfo = new LocationInfo();
      localLocationInfo.fromJson(paramJSONObject);
      // An invalid parsed location is discarded, and the previous locationInfo is kept.
      if (localLocationInfo.isValid())
        this.locationInfo = localLocationInfo;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public final void toJson(JSONObject paramJSONObject)
    throws JSONException
  {
    // Location keys are written first into the shared object, so parent keys with the same names
    // overwrite them.
    if (this.locationInfo != null)
      this.locationInfo.toJson(paramJSONObject);
    super.toJson(paramJSONObject);
  }
}
