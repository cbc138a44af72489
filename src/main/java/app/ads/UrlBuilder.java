/*
 * Static helpers that build GET URLs for the 56.com open API. The video and log URLs pass
 * URL-encoded parameters through HttpHelper.buildQueryString. The active URL instead encodes a
 * client-info JSON object as a single parameter. buildExceptionJson wraps an exception string in a
 * JSON object.
 */
package app.ads;

import android.content.Context;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class UrlBuilder {
    protected static String buildVideoUrl(Context context, String videoId) {
        ArrayList params;
        (params = new ArrayList()).add("vid=" + URLEncoder.encode(videoId));
        String query = HttpHelper.buildQueryString(context, params);
        String url = "http://oapi.56.com/video/mobile.json" + "?" + query;
        ApiDefaults.init();
        return url;
    }

    protected static String buildLogUrl(Context context, String host, JSONObject message) {
        ArrayList params;
        (params = new ArrayList()).add("host=" + URLEncoder.encode(host));
        params.add("msg=" + URLEncoder.encode(message.toString()));
        String query = HttpHelper.buildQueryString(context, params);
        String url = "http://oapi.56.com/service/log.json" + "?" + query;
        ApiDefaults.init();
        return url;
    }

    protected static String buildActiveUrl(Context context, String appKey) {
        ArrayList<String> params = new ArrayList<>();
        JSONObject clientInfo = HttpHelper.buildClientInfo(context);
        String timestamp = "" + System.currentTimeMillis();

        // If a put fails, that field is simply missing and the URL is still built.
        try {
            clientInfo.put("appkey", appKey);
            clientInfo.put("ts", timestamp);
            clientInfo.put("api", "open_active");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.add("client_info=" + URLEncoder.encode(clientInfo.toString()));
        String query = "";

        // join the parameters with '&'; the leading '&' is cut off below
        for(String param : params) {
            String prefix = (new StringBuilder(String.valueOf(query))).append("&").toString();
            query = (new StringBuilder(String.valueOf(prefix))).append(param).toString();
        }

        // params always holds exactly one entry, so query is never empty and substring(1) only
        // drops the leading '&'.
        return "http://piwik.v-56.com/open_active.gif?" + query.substring(1);
    }

    public static JSONObject buildExceptionJson(String exception) {
        JSONObject json = new JSONObject();

        try {
            json.putOpt("exception", exception);
            // putOpt ignores null values, so "params" is never added. A null exception leaves the
            // object empty.
            json.putOpt("params", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
