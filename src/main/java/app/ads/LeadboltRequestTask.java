/*
 * Runnable that performs one Leadbolt ad request: it reads section_id and secret_key from the
 * ration key JSON, gathers device and network details, fills the adapter's URL template and
 * fetches the response. A non-empty response is posted to the adapter's handler as a
 * LeadboltRunnable; each failure path instead calls LeadboltAdapter.a(adapter, false, null) and
 * returns.
 */
package app.ads;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.adsmogo.adapters.api.LeadboltAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.util.AdsMogoScreenCalc;
import com.adsmogo.util.GetUserInfo;
import com.adsmogo.util.L;

import org.json.JSONObject;

public final class LeadboltRequestTask implements Runnable {
	private LeadboltAdapter adapter;

	public LeadboltRequestTask(LeadboltAdapter leadboltAdapter) {
		this.adapter = leadboltAdapter;
	}

	public final void run() {
		String secretKey;
		String sectionId;
		// Invalid JSON and missing keys both end in the catch, since getString throws when a key
		// is absent.
		try
		{
		  JSONObject keyJson = new JSONObject(this.adapter.getRation().key);
		  sectionId = keyJson.getString("section_id");
		  secretKey = keyJson.getString("secret_key");
		}
		catch (Exception e)
		{
		  L.e("AdsMOGO SDK", "Leadbolt api get key err:" + e);
		  LeadboltAdapter.a(this.adapter, false, null);
		  return;
		}
		// Keys that are present but empty still count as a failure.
		if ((TextUtils.isEmpty(sectionId)) || (TextUtils.isEmpty(secretKey))) {
		  LeadboltAdapter.a(this.adapter, false, null);
		  L.e("AdsMOGO SDK", "Leadbolt api key is null");
		  return;
		}
		
		String ipAddress = GetUserInfo.getIpAddress();
		String userAgent = LeadboltAdapter.a(this.adapter);
		String width = "";
		String height = "";
		int[] widthAndHeight = AdsMogoScreenCalc.getWidthAndHeight(LeadboltAdapter.b(this.adapter));
		// Width and height stay empty strings unless the screen calculation returns at least two
		// values.
		if (widthAndHeight.length > 1)
		{
		  width = "" + widthAndHeight[0];
		  height = "" + widthAndHeight[1];
		}
		String idByMac = GetUserInfo.getIDByMAC(LeadboltAdapter.b(this.adapter));
		String OS = android.os.Build.VERSION.RELEASE;
		String imei = GetUserInfo.getImei(LeadboltAdapter.b(this.adapter));
		// Network type "2" is reported as Wifi; any other value as Carrier.
		String connType = GetUserInfo.getNetworkType(LeadboltAdapter.b(this.adapter)).equals("2") ? "Wifi" : "Carrier";
		String device = LeadboltAdapter.a(android.os.Build.MANUFACTURER);
		String handset = LeadboltAdapter.a(android.os.Build.MODEL);
		// Eighteen values fill the template in order; handset fills two slots, and "320", "50",
		// "xhtml", "Text,Image" and "2" are fixed.
		String url = String.format(LeadboltAdapter.c(this.adapter), new Object[] { sectionId, secretKey, ipAddress, userAgent, "320", "50", "xhtml", width, height, "Text,Image", "2", idByMac, OS, handset, connType, device, handset, imei });
		L.i("AdsMOGO SDK", "Leadbolt api reurl:" + url);
		AdsMogoNetWorkHelper networkHelper = new AdsMogoNetWorkHelper(LeadboltAdapter.a());
		String  htmlStr = networkHelper.getContentByGetType(url);
		L.i("AdsMOGO SDK", "Leadbolt api htmlStr:" + htmlStr);
		if (TextUtils.isEmpty(htmlStr))
		{
		  LeadboltAdapter.a(this.adapter, false, null);
		  L.e("AdsMOGO SDK", "Leadbolt api htmlStr is null");
		  return;
		}
		// The response is handed to the handler's thread rather than processed here; without a
		// handler the request counts as failed.
		Handler handler = LeadboltAdapter.d(this.adapter).getHandler();
		if (handler == null)
		{
		  LeadboltAdapter.a(this.adapter, false, null);
		  L.e("AdsMOGO SDK", "Leadbolt api handler is null");
		  return;
		}
		handler.post(new LeadboltRunnable(this.adapter, htmlStr));
	}
}
