/*
 * Collects device and app details, computes a sign value from them, requests an ad with a GET and
 * turns the JSON reply into HTML for a web view. The map given to
 * BeiJingMobileApiAdapter.a(hashMap, ...) and the positional arguments of String.format(adapter.a,
 * ...) carry the same values, so both must change together when a parameter is added. A reply with
 * status "100" is stored through the adapter and, according to its ad type, wrapped in markup that
 * is posted to a Handler as a BeiJingMobileAdapterActionTask. Every other outcome, exceptions
 * included, ends with a(adapter, false, null).
 */
package app.ads;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.adsmogo.adapters.api.BeiJingMobileApiAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.util.AdsMogoScreenCalc;
import com.adsmogo.util.GetUserInfo;
import com.adsmogo.util.L;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public final class BeiJingMobileRequestTask implements Runnable {
	private BeiJingMobileApiAdapter adapter;

	public BeiJingMobileRequestTask(BeiJingMobileApiAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		try {
			String key = this.adapter.getRation().key;
			String packageName = GetUserInfo.getPackageName(BeiJingMobileApiAdapter.a(adapter));
			String imei = GetUserInfo.getImei(BeiJingMobileApiAdapter.a(adapter));
			String operator = GetUserInfo
					.getProvidersName(BeiJingMobileApiAdapter.a(adapter));
			// carrier code: 1 China Mobile, 2 China Unicom, 3 China Telecom, 4 other
			String operator_value = "4";
			// If getProvidersName returns null, equals throws here and the outer catch ends the
			// request.
			if (operator.equals("中国移动")) {
				operator_value = "1";
			} else if (operator.equals("中国联通")) {
				operator_value = "2";
			} else if (operator.equals("中国电信")) {
				operator_value = "3";
			}
			String ip = GetUserInfo.getIpAddress();
			String os_version = Build.VERSION.RELEASE;
			// The ad size defaults to 480x700 and becomes 320x50 when getAdType() on b(adapter)
			// returns 2.
			String aw = "480";
			String ah = "700";
			if (BeiJingMobileApiAdapter.b(adapter).getAdType() == 2) {
				aw = "320";
				ah = "50";
			}
			// Milliseconds since the epoch, written as a decimal string.
			String timestamp = new Date().getTime() + "";
			String density = AdsMogoScreenCalc.getDensity(BeiJingMobileApiAdapter.a(adapter))
					+ "";
			String pw=""; 
			String ph="";
			int[] widthAndHeight = AdsMogoScreenCalc.getWidthAndHeight(BeiJingMobileApiAdapter.a(adapter));						
			// pw and ph stay empty unless the returned array has at least two entries, with the
			// width first.
			if(widthAndHeight.length>1){
				pw=widthAndHeight[0]+"";
				ph=widthAndHeight[1]+"";
			}
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("key", "YOUR_PRIVATE_KEY");
			hashMap.put("plat", "3");
			hashMap.put("appid", key);
			hashMap.put("packagename", packageName);
			hashMap.put("uuid", imei);
			hashMap.put("client", "1");
			hashMap.put("operator", operator_value);
			hashMap.put("adspacetype", "1");
			hashMap.put("ip", ip);
			hashMap.put("os_version", os_version);
			hashMap.put("aw", aw);
			hashMap.put("ah", ah);
			hashMap.put("timestamp", timestamp);
			hashMap.put("density", density);
			hashMap.put("pw", pw);
			hashMap.put("ph", ph);
			// The sign is taken from the map just built; in the format below it sits between
			// timestamp and density, matching the order of placeholders in adapter.a.
			String sign = BeiJingMobileApiAdapter.a(hashMap, "YOUR_PRIVATE_KEY");
			String Reurl = String.format(adapter.a,
					"YOUR_PRIVATE_KEY", "3", key, packageName, imei, "1",
					operator_value, "1", ip, os_version, aw, ah,
					timestamp, sign, density,pw,ph);
			L.d("AdsMOGO SDK", "BeiJingMobile api reurl:"
					+ Reurl );
			// The body is fetched synchronously on this thread; TextUtils.isEmpty treats a null
			// body as empty, so that also counts as a failure.
			String htmlStr = new AdsMogoNetWorkHelper(
					BeiJingMobileApiAdapter.b()).getContentByGetType(Reurl);
			L.i("AdsMOGO SDK", "BeiJingMobile api htmlStr:"
					+ htmlStr);
			if (TextUtils.isEmpty(htmlStr)) {
				BeiJingMobileApiAdapter.a(adapter, false, null);
				L.e("AdsMOGO SDK", "BeiJingMobile api htmlStr is null");
			} else {
				JSONObject jsonObject = new JSONObject(htmlStr);
				// getString throws when status is missing, which ends the request in the catch.
				String status = jsonObject.getString("status");
				if (status.equals("100")) {
					// The result is stored through a(adapter, ...) and read back with c(adapter);
					// a null value ends the request as a failure.
					BeiJingMobileApiAdapter.a(adapter,BeiJingMobileApiAdapter.a(adapter, htmlStr));
					if (BeiJingMobileApiAdapter.c(adapter) == null) {
						BeiJingMobileApiAdapter.a(adapter, false, null);
						return;
					}
					// The header shared by the image layouts declares UTF-8 and resets padding,
					// margin and link underlines.
					String mainContent = "<meta http-equiv='Content-Type' content='text/html; charset=UTF-8' /><style type='text/css'>*{padding:0px;margin:0px;} a:link{text-decoration:none;}</style>";
					// Type 1 needs url and img, type 2 needs icon URL and text, type 3 needs body
					// and type 4 needs img; a missing field or any other type fails.
					switch (BeiJingMobileApiAdapter.c(adapter).getAd_type()) {
					case 1:
						if (TextUtils.isEmpty(BeiJingMobileApiAdapter.c(adapter).getUrl()) || 
								TextUtils.isEmpty(BeiJingMobileApiAdapter.c(adapter).getImg())) {
							BeiJingMobileApiAdapter.a(adapter, false, null);
							return;
						}							
						// The image takes the ad space's size: 320x50 for a banner.
						mainContent += String.format("<a href='%s'>"+"<img onerror=\"window.javaScriptInterface.adsmogoImageOnError();\" onload=\"window.javaScriptInterface.adsmogoImageOnload();\" width='%s' height='%s' src='%s'></img>"+"</a>",
								BeiJingMobileApiAdapter.c(adapter).getUrl(), aw, ah,
								BeiJingMobileApiAdapter.c(adapter).getImg());
						break;
					case 2:
						if (TextUtils.isEmpty(BeiJingMobileApiAdapter.c(adapter).getIconurl()) || 
								TextUtils.isEmpty(BeiJingMobileApiAdapter.c(adapter).getAdtext())) {
							BeiJingMobileApiAdapter.a(adapter, false, null);
							return;
						}
						// A '#' is put in front of the background colour, so a value of ff0000
						// becomes #ff0000.
						mainContent += String.format("<div style='width:320px;height:50px;background-color:%s'><a href='www.baidu.com'>"+"<img onerror=\"window.javaScriptInterface.adsmogoImageOnError();\" onload=\"window.javaScriptInterface.adsmogoImageOnload();\" style='width:44px;height:44px;float:left;padding-bottom:3; padding-left:3; padding-right:6; padding-top:3;' src='%s'></img>"+
								" <table width=\"267\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" ><tr height=\"50\"><td height=\"50\"" +
								"align=\"left\" >%s</td></tr></table></a></div>", 
								"#"+BeiJingMobileApiAdapter.c(adapter).getBackgroundcolor(), 
										BeiJingMobileApiAdapter.c(adapter).getIconurl(),BeiJingMobileApiAdapter.c(adapter).getAdtext());							
						break;
					case 3:
						if (TextUtils.isEmpty(BeiJingMobileApiAdapter.c(adapter).getBody())) {
							BeiJingMobileApiAdapter.a(adapter, false, null);
							return;
						}							
						// Type 3 replaces the header entirely, so the body from the reply is used
						// as it is.
						mainContent =BeiJingMobileApiAdapter.c(adapter).getBody();
						break;
					case 4:
						if (TextUtils.isEmpty(BeiJingMobileApiAdapter.c(adapter).getImg())) {
							BeiJingMobileApiAdapter.a(adapter, false, null);
							return;
						}							
						// Type 4 always uses 320x50, whatever aw and ah hold.
						mainContent += String.format("<a href='www.baidu.com'>"+"<img onerror=\"window.javaScriptInterface.adsmogoImageOnError();\" onload=\"window.javaScriptInterface.adsmogoImageOnload();\" width='320' height='50' src='%s'></img>"+"</a>",
								BeiJingMobileApiAdapter.c(adapter).getImg());
						break;
					default:
						BeiJingMobileApiAdapter.a(adapter, false, null);
						return;
					}
					Handler handler = BeiJingMobileApiAdapter.d(adapter).getHandler();
					// Here a missing handler counts as a failure, which differs from the request
					// task above, where it returns without a call.
					if (handler == null) {
						BeiJingMobileApiAdapter.a(adapter, false, null);
						L.e("AdsMOGO SDK",
								"BeiJingMobile api handler is null");
					}else {
						handler.post(new BeiJingMobileAdapterActionTask(adapter,
								mainContent));
					}
				} else {
					BeiJingMobileApiAdapter.a(adapter, false, null);
					L.e("AdsMOGO SDK",
							"BeiJingMobile api status is not 100  status == "
									+ status);
				}
			}
		} catch (Exception e) {
			// Errors from JSON, formatting and the network all end here.
			e.printStackTrace();
			L.e("AdsMOGO SDK",
					"BeiJingMobile api RequestAd error : " + e.getMessage());
			BeiJingMobileApiAdapter.a(adapter, false, null);
		}
	}
}
