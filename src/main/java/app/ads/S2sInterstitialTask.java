/*
 * Background request for one interstitial ad. It builds the request URL, fetches the response and
 * parses it into an S2sEntity stored on the adapter. It then reports failure, or flags the ration
 * as video and messages the adapter's handler, or marks it as non-video and calls the adapter's c.
 */
package app.ads;

import android.os.Message;
import android.text.TextUtils;

import com.adsmogo.adapters.api.AdsMogoS2sInterstitialAdapter;
import com.adsmogo.model.obj.S2sEntity;
import com.adsmogo.util.L;

/**
 * 自动优化 请求插屏广告
 */
public final class S2sInterstitialTask implements Runnable{

    /** 自动优化插屏实例 */
    private AdsMogoS2sInterstitialAdapter adapter;

	private S2sInterstitialTask(AdsMogoS2sInterstitialAdapter adapter) {
		this.adapter = adapter;
	}

	/** 供外部创建实例，byte 参数不使用 */
	public S2sInterstitialTask(AdsMogoS2sInterstitialAdapter adapter, byte b) {
		this(adapter);
	}

	@Override
	public final void run() {
    	// An empty URL or an empty response ends the request with a false result before any
    	// parsing.
    	String reqUrl = AdsMogoS2sInterstitialAdapter.b(adapter);
    	L.e("AdsMOGO SDK", "自动优化 请求："+reqUrl);
    	if (TextUtils.isEmpty(reqUrl)) {
    		adapter.sendInterstitialRequestResult(false);
    		return;
    	}
    	
    	String html = AdsMogoS2sInterstitialAdapter.a(adapter, reqUrl);
    	if (TextUtils.isEmpty(html)) {
    		L.e("AdsMOGO SDK", "S2s httpRequesGetHtml is null");
    		adapter.sendInterstitialRequestResult(false);
    		return;
    	}
    	
		S2sEntity rm;
		try {
			rm = adapter.a(html);
			// A parse exception stores null, so the null check below also covers parse failures.
			AdsMogoS2sInterstitialAdapter.a(adapter, rm);
		} catch (Exception e) {
			AdsMogoS2sInterstitialAdapter.a(adapter, (S2sEntity) null);
			L.e("AdsMOGO SDK", "parseS2sXml err:" + e);
			e.printStackTrace();
		}
		
		if (AdsMogoS2sInterstitialAdapter.a(adapter) == null) {
			L.e("AdsMOGO SDK", " S2sEntity is null");
			adapter.sendInterstitialRequestResult(false);
			
			return;
		}
		
		// Video type 8 takes the video path, and every other value sets isVideo to 0.
		if (AdsMogoS2sInterstitialAdapter.a(adapter).getVideoType() == 8) {
			adapter.getRation().isVideo = 1;
			
			Message message = new Message();
			message.what = 1;
			adapter.a.sendMessage(message);
		} else {
			adapter.getRation().isVideo = 0;
			
			AdsMogoS2sInterstitialAdapter.c(adapter);
		}
    }
}
