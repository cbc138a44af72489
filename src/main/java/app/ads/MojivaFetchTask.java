/*
 * Fetches an ad for one adapter on the calling thread and passes the response to a
 * MojivaRenderTask. It fills the format string returned by MojivaAdapter.c with the ration key,
 * device identifiers and fixed values, appends optional test and location parameters, and issues a
 * GET request. An empty response, the invalid-params marker, a missing handler or any exception
 * each end in MojivaAdapter.a(adapter, false, null); otherwise rendering is posted to the handler.
 */
package app.ads;

import android.os.Handler;
import android.text.TextUtils;

import com.adsmogo.adapters.api.MojivaAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.encryption.MD5;
import com.adsmogo.encryption.SHA1;
import com.adsmogo.util.GetUserInfo;
import com.adsmogo.util.L;

import java.net.URLEncoder;

public final class MojivaFetchTask implements Runnable {

	private MojivaAdapter adapter;
	public MojivaFetchTask(MojivaAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public final void run() {
		try {
			String siteId=adapter.getRation().key;
			String ipAddress=GetUserInfo.getIpAddress();
			String userAgent=MojivaAdapter.a(adapter);
			// The IMEI is sent MD5-hashed, the MAC address without colons, and the Android ID both
			// SHA-1-hashed and raw.
			String deviceId=MD5.MD5Encode(GetUserInfo.getImei(MojivaAdapter.b(adapter)));
			String macAddress=GetUserInfo.getIDByMAC(MojivaAdapter.b(adapter)).replace(":", "");
			String hashdeviceId=SHA1.SHA(GetUserInfo.getAndroidId(MojivaAdapter.b(adapter)));
			String rawDeviceId=GetUserInfo.getAndroidId(MojivaAdapter.b(adapter));
			// String.format fills placeholders in argument order, so reordering these arguments
			// changes which value lands in which URL parameter.
			String reurl=String.format(MojivaAdapter.c(adapter), siteId,ipAddress,userAgent,
			deviceId,macAddress,hashdeviceId,rawDeviceId,"1","3",
			"3","320","50","1","15000");
			
			// 添加精确位置信息
			StringBuffer buf = new StringBuffer();
			if (adapter.getRation().testmodel) {
				buf.append("&test=1");
			}
			if (null != MojivaAdapter.d(adapter)) {
				String locStr = MojivaAdapter.d(adapter).getLatitudeAndlongitude();
				if (!TextUtils.isEmpty(locStr)) {
					String[] locArray = locStr.split(",");
					// The location string must split into at least two parts, e.g. "39.9,116.4"
					// adds &lat=39.9&long=116.4, while a single value adds nothing.
					if(locArray.length>1){
						buf.append("&lat=" + locArray[0] + "&long=" + locArray[1]);
					}
				}
				if (!TextUtils.isEmpty(MojivaAdapter.d(adapter).getCountryCode())) {
					buf.append("&country=us");
				}
				String cityName = MojivaAdapter.d(adapter).getCityName();
				if (!TextUtils.isEmpty(cityName)) {
					// URL-encoded as UTF-8 so spaces and non-ASCII letters stay valid in the
					// query.
					buf.append("&city=" + URLEncoder.encode(cityName, "UTF-8"));
				}
			}

			reurl = reurl + buf.toString();
			L.i("AdsMOGO SDK", "mojiva api reurl:" + reurl);
			AdsMogoNetWorkHelper adsMogoNetworkHelper=new AdsMogoNetWorkHelper(MojivaAdapter.a());
			String htmlStr=adsMogoNetworkHelper.getContentByGetType(reurl);
			L.i("AdsMOGO SDK", "mojiva api htmlStr:" + htmlStr);
			if (TextUtils.isEmpty(htmlStr)) {
				MojivaAdapter.a(adapter, false, null);
				L.e("AdsMOGO SDK", "mojiva api htmlStr is null");
				return;
			}
			if (htmlStr.equals("<!-- invalid params -->")) {
				MojivaAdapter.a(adapter, false, null);
				L.e("AdsMOGO SDK", "mojiva api invalid params");
				return;
			}
			Handler handler = MojivaAdapter.e(adapter).getHandler();
			if (handler != null) {
				handler.post(new MojivaRenderTask(adapter, htmlStr));
			} else {
				MojivaAdapter.a(adapter, false, null);
				L.e("AdsMOGO SDK", "mojiva api handler is null");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MojivaAdapter.a(adapter, false, null);
		}
	}

	
}
