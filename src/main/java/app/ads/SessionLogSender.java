package app.ads;

import android.content.Context;

import org.json.JSONException;

/**
 * One log message of a session change, {"launch": [record]} or {"terminate": [record]}, posted to
 * the first of UmengDefaults.logUrls that takes it.
 */
final class SessionLogSender {

    /** An invalid record (e.g. a pause before any resume) is not sent. */
    void send(Context context, String key, JsonEntry record) throws JSONException {
        JsonBatch batch = new JsonBatch();
        batch.jsonKey = key;
        // Each message carries exactly one record.
        batch.items.add(record);
        if (batch.isValid())
            post(context, UmengDefaults.logUrls, new WritableJsonObject(this, batch).toString());
    }

    /** Posts the body to each URL in turn; the answer of the first that replies, else null. */
    static String post(Context context, String[] urls, String body) {
        // URLs are tried in array order; an empty array gives null.
        for (String url : urls) {
            String answer = HttpHelper.post(context, url, body);
            // Any non-null answer, even an empty one, stops the loop.
            if (answer != null)
                return answer;
        }
        return null;
    }
}
