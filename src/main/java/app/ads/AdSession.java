package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

/**
 * One log message of a session change, {"launch": [record]} or {"terminate": [record]}, posted to
 * the first of UmengDefaults.logUrls that takes it.
 */
final class AdSession {

    /** An invalid record (e.g. a pause before any resume) is not sent. */
    void send(String key, JsonEntry record) throws JSONException {
        JsonBatch batch = new JsonBatch();
        batch.jsonKey = key;
        batch.items.add(record);
        if (batch.isValid())
            post(UmengDefaults.logUrls, new WritableJsonObject(this, batch).toString());
    }

    /** Posts the body to each URL in turn; the answer of the first that replies 200, else null. */
    static String post(String[] urls, String body) {
        for (String url : urls) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
                if (conn.getResponseCode() != 200)
                    continue;
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; )
                    answer.write(buffer, 0, n);
                in.close();
                return answer.toString("UTF-8");
            } catch (Exception ex) {
                AnalyticsLogger.log("MobclickAgent", "post to " + url + " failed", ex);
            }
        }
        return null;
    }
}
