/*
 * Runnable that sends one signed HTTP GET count request and logs only a 200 reply. The URL comes
 * from the format string of APIAdapter.e() filled with the app id, ad id and extra parameter. The
 * query part is signed into a header, and both timeouts come from APIAdapter.d(). Protocol and I/O
 * failures are only printed, so the caller never sees them.
 */
package app.ads;

import android.text.TextUtils;

import com.adsmogo.adapters.api.APIAdapter;
import com.adsmogo.util.AdsMogoUtilTool;
import com.adsmogo.util.L;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public final class ApiCountRequest implements Runnable {
	private String appId;
	private String adId;
	private String extraParam;
	
	/**
	 * The adapter argument is not kept; only the three strings are stored for run.
	 */
	public ApiCountRequest(APIAdapter adapter, String appId, String adId, String extraParam) {
		this.appId = appId;
		this.adId = adId;
		this.extraParam = extraParam;
	}
	
	public final void run() {
		BasicHttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, APIAdapter.d());
		HttpConnectionParams.setSoTimeout(httpParameters, APIAdapter.d());
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		String url = String.format(APIAdapter.e(), appId, adId, extraParam);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		
		L.i("AdsMOGO SDK", url);
		// The signed text is the part between the first '?' and any second one, taken before
		// spaces become %20; for h?x=1 y it is "x=1 y" followed by the constant suffix below.
		String[] paramStrings = url.split("[?]");
		url = url.replace(" ", "%20");
		String sign_key = AdsMogoUtilTool.convertToHex(paramStrings[1] + "YOUR_API_SIGNATURE_SALT");
		HttpGet request = new HttpGet(url);
		// 增加头文件
		request.setHeader("MOGO_API_AUTHKEY", "mogo_sdk");
		request.setHeader("MOGO_API_SIGNATURE", sign_key);

		try {
		  // 发送 GET 请求
			HttpResponse httpResponse= httpClient.execute(request);
		  // 判断是否请求成功
		  if (httpResponse.getStatusLine().getStatusCode() == 200) {
			  L.i("AdsMOGO SDK", "API count success");
		  }
		} catch (ClientProtocolException e) {
		  e.printStackTrace();
		} catch (IOException e) {
		  e.printStackTrace();
		}
	}
}
