package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Fetches the online settings, a JSON object of names and values, and keeps them in the prefs
 * mobclick_agent_online_setting_<pkg>, where AnalyticsHelper.getOnlineSetting reads them. An empty
 * answer leaves the kept settings as they are.
 */
public final class OnlineConfigManager {
    public SessionState sessionInfo;

    public final class UpdateTask implements Runnable {
        private final Context context;

        public UpdateTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            try {
                JSONObject request = new JSONObject();
                request.put("package", context.getPackageName());
                String answer = SessionLogSender.post(context, UmengDefaults.updateCheckUrls, request.toString());
                // If no URL answered, or the answer is empty, the kept settings stay as they are.
                if (answer == null || answer.length() == 0)
                    return;
                // The answer is parsed before the prefs are cleared, so text that is not JSON
                // throws here and the old settings survive.
                JSONObject settings = new JSONObject(answer);
                // clear drops every kept name, so a setting missing from the answer disappears
                // instead of keeping its old value.
                SharedPreferences.Editor editor = context.getSharedPreferences("mobclick_agent_online_setting_" + context.getPackageName(), 0).edit().clear();
                for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getString turns numbers and booleans into text, so every setting is stored
                    // as a string.
                    editor.putString(key, settings.getString(key));
                }
                editor.commit();
            } catch (Exception ex) {
                AnalyticsLogger.log("MobclickAgent", "exception in the online config update", ex);
            }
        }
    }
}
