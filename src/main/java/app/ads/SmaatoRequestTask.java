/*
 * Runnable that requests an ad over HTTP for one Ration and forwards a usable response for
 * loading. It reads AdSpaceId and PublisherId from the JSON in ration.key, fills the template from
 * SXmXaXaXtXoAdapter.a() with them plus the user agent and IMEI, and sends a GET with that user
 * agent. A 200 body containing "<img" is scheduled at once as a SmaatoPostTask. Missing keys,
 * format errors, a non-200 status, a body without "<img" and exceptions all call
 * SXmXaXaXtXoAdapter.a(initAdapter, false, null).
 */
package app.ads;

import android.text.TextUtils;

import com.adsmogo.adapters.api.SXmXaXaXtXoAdapter;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.GetUserInfo;
import com.adsmogo.util.L;
import com.adsmogo.util.j;

import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class SmaatoRequestTask implements Runnable {

    public SmaatoRequestTask(SXmXaXaXtXoAdapter baseadapter, SXmXaXaXtXoAdapter targetadapter, Ration ration1) {
	    initAdapter = baseadapter;
	    loadAdapter = targetadapter;
	    ration = ration1;
    }

    public final void run() {
	int timeoutSecs = 0;

	// A null a(initAdapter) ends the task without calling the failure path.
	if (SXmXaXaXtXoAdapter.a(initAdapter) == null) {
	    return;
	}
	JSONObject jsonObjSmaato = null;
	String adSpaceId = "";
	String smaatoPublisherId = "";
	String url = "";
	String userAgent = "";
	String imei = "";
	// 获取SMAATO参数：AdSpaceId和PublisherId
	try {
	    jsonObjSmaato = new JSONObject(ration.key); // 加载json数据,获取key对应的值
	    // getString throws JSONException when a key is absent, and the catch below turns that into
	    // the same failure call.
	    adSpaceId = jsonObjSmaato.getString("AdSpaceId");
	    smaatoPublisherId = jsonObjSmaato.getString("PublisherId");

	    if (TextUtils.isEmpty(adSpaceId)
		    || TextUtils.isEmpty(smaatoPublisherId)) {
		SXmXaXaXtXoAdapter.a(initAdapter, false, null);
		L.e("AdsMOGO SDK", "Smaato key is null");
		return;
	    }
	    userAgent = initAdapter.a;
	    imei = GetUserInfo.getImei(SXmXaXaXtXoAdapter.a(initAdapter));
	    // Argument order must match the template: space id, publisher id, user agent, IMEI.
	    url = String.format(SXmXaXaXtXoAdapter.a(), new Object[] {
			adSpaceId, smaatoPublisherId, userAgent, imei });
	} catch (Exception e) {
	    SXmXaXaXtXoAdapter.a(initAdapter, false, null);
	    L.e("AdsMOGO SDK", "Smaato parse JSON or Stringformat err :" + e);
	    return;
	}

	// 获取URL对应的相应数据
	BasicHttpParams basicHttpParams = null;
	HttpClient httpClient = null;
	HttpGet httpGet = null; // GET请求
	HttpResponse httpResponse = null; // Response对象
	String resultValue = "";
	try {
	    basicHttpParams = new BasicHttpParams();
	    // The value from b() is passed unchanged as both the connection and the socket timeout,
	    // which HttpConnectionParams reads in milliseconds.
	    timeoutSecs = SXmXaXaXtXoAdapter.b();
	    HttpConnectionParams.setConnectionTimeout(basicHttpParams, timeoutSecs);
	    HttpConnectionParams.setSoTimeout(basicHttpParams, timeoutSecs);

	    httpClient = new DefaultHttpClient(basicHttpParams);
	    if (TextUtils.isEmpty(url)) {
		SXmXaXaXtXoAdapter.a(initAdapter, false, null);
		L.e("AdsMOGO SDK", "Smaato url isnull");
		return;
	    }
	    httpGet = new HttpGet(url);
	    httpGet.addHeader("User-Agent", initAdapter.a);
	    httpResponse = httpClient.execute(httpGet);

	    if (httpResponse.getStatusLine().getStatusCode() == 200) {
		resultValue = EntityUtils.toString(httpResponse.getEntity());
		L.v("AdsMOGO SDK", ">>>html>" + resultValue);
		// A 200 body without "<img" is treated as no ad and reported as a failure.
		if (!resultValue.contains("<img")) { // SMAATO有请求成功的广告，但其中不含有<img>标签(它格式的广告图片标记)
		    SXmXaXaXtXoAdapter.a(initAdapter, false, null);
		    return;
		}

		// 发布inithandler的线程任务
		j scheduler = SXmXaXaXtXoAdapter.b(initAdapter).getScheduler();
		// A missing scheduler ends the task without reporting success or failure.
		if (scheduler == null) {
		    return;
		}
		// With zero delay, the post task is handed to the scheduler for immediate running instead
		// of running on this thread.
		scheduler.a(new SmaatoPostTask(initAdapter, loadAdapter, resultValue),
			0L, TimeUnit.SECONDS);
	    } else {
		SXmXaXaXtXoAdapter.a(initAdapter, false, null);
		L.e("AdsMOGO SDK", "smaato StatusCode is" + httpResponse.getStatusLine().getStatusCode());
		return;
	    }
	} catch (Exception e) {
	    SXmXaXaXtXoAdapter.a(initAdapter, false, null);
	    L.e("AdsMOGO SDK", "Smaato request err:" + e);
	    return;
	}
    }

    private SXmXaXaXtXoAdapter initAdapter;
    private SXmXaXaXtXoAdapter loadAdapter;
    private Ration ration;
}
