// Stand-in for the ad-mediation library's in-feed reporter (com.adsmogo.informationflow.util.a): an
// ad service, not rebuilt. A report (app id, ad or channel id, type, network) goes to the stand-in
// host through the project's ImpressionUrlTask; one that fails is kept, and sent again before the
// next report.
package com.adsmogo.informationflow.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import org.json.JSONArray;

import java.util.Set;

import app.ads.ImpressionUrlTask;

public class a {
	private static final String KEPT = "adsmogo_flow_reports";

	public void a(Context context, String appid, String id, int type, String network) {
		SharedPreferences kept = context.getSharedPreferences(KEPT, 0);
		Set<String> reports = kept.getAll().keySet();
		for (String report : reports.toArray(new String[0])) {
			kept.edit().remove(report).commit();
			try {
				JSONArray args = new JSONArray(report);
				send(context, new Object[] { args.get(0), args.get(1), args.get(2), args.get(3) });
			} catch (Exception e) {
				L.e("AdsMOGO SDK", "kept report err:" + e);
			}
		}
		send(context, new Object[] { appid, id, type, network });
	}

	private void send(Context context, Object[] args) {
		String url = Uri.parse("http://cfg." + AdsMogoRequestDomain.a() + AdsMogoRequestDomain.b().get(0) + "/report").buildUpon()
				.appendQueryParameter("appid", String.valueOf(args[0])).appendQueryParameter("id", String.valueOf(args[1]))
				.appendQueryParameter("type", String.valueOf(args[2])).appendQueryParameter("net", String.valueOf(args[3])).toString();
		new ImpressionUrlTask(this, url, args, context).run();
	}

	/** Keeps a failed report to send again. */
	public static void a(Object[] args, Context context) {
		context.getSharedPreferences(KEPT, 0).edit().putString(new JSONArray(java.util.Arrays.asList(args)).toString(), "").commit();
	}
}
