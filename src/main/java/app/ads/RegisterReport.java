package app.ads;

import android.content.Context;

import org.json.JSONObject;

public final class RegisterReport {
    /**
     * The registration report that LogUploadThread sends: the register id with this app's package
     * and the client values of ClientState, whose change makes the report due again.
     */
    public static String build(Context context, String registerId) {
        try {
            JSONObject report = new JSONObject();
            report.put("registerId", registerId);
            report.put("pname", context.getPackageName());
            report.put("appId", ClientState.getAppId());
            report.put("userAgent", ClientState.getUserAgent());
            // The time is local time text from TimeUtil, not a number.
            report.put("time", TimeUtil.currentTimeString());
            return report.toString();
        } catch (Exception e) {
            DebugLog.logException(QSessionHelper.TAG, e);
            // On failure the report is the empty string, never null.
            return "";
        }
    }
}
