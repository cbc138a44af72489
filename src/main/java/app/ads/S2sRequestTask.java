/*
 * Background banner ad request. It builds the request URL, fetches the response and parses it into
 * an S2sEntity stored on the adapter. It then reports failure, or calls the adapter's d when the
 * entity has no networks. Otherwise it posts an S2sDisplayTask to the Handler returned by c's
 * getHandler.
 */
package app.ads;

import android.os.Handler;
import android.text.TextUtils;

import com.adsmogo.adapters.api.AdsMogoS2sAdapter;
import com.adsmogo.model.obj.S2sEntity;
import com.adsmogo.util.L;

/**
 * 自动优化 请求广告
 */
public final class S2sRequestTask implements Runnable{
    
    /** 自动优化实例 */
    private AdsMogoS2sAdapter adapter;

	private S2sRequestTask(AdsMogoS2sAdapter adapter) {
		this.adapter = adapter;
	}

	/** 供外部创建实例，byte 参数不使用 */
	public S2sRequestTask(AdsMogoS2sAdapter adapter, byte b) {
		this(adapter);
	}

	@Override
	public final void run() {
    	String reqUrl = AdsMogoS2sAdapter.a(adapter);
    	
    	L.e("AdsMOGO SDK", "自动优化 请求地址:" + reqUrl+","+adapter.hashCode());
    	if (TextUtils.isEmpty(reqUrl)) {
    		adapter.a(false, null);
    		return;
    	}
    	
    	String html = AdsMogoS2sAdapter.a(adapter, reqUrl);
    	if (TextUtils.isEmpty(html)) {
    		L.e("AdsMOGO SDK", "S2s httpRequesGetHtml is null");
    		adapter.a(false, null);
    		return;
    	}
    	
		S2sEntity rm;
		try {
			rm = adapter.a(html);
			AdsMogoS2sAdapter.a(adapter, rm);
		} catch (Exception e) {
			// Storing null on a parse exception lets the single null check below report the
			// failure.
			AdsMogoS2sAdapter.a(adapter, (S2sEntity) null);
			L.e("AdsMOGO SDK", "parseS2sXml err:" + e);
			e.printStackTrace();
		}
		if (AdsMogoS2sAdapter.b(adapter) == null) {
			L.e("AdsMOGO SDK", " S2sEntity is null");
			adapter.a(false, null);
			return;
		}
		// A null network list and an empty network list both go to d, skipping display.
		if (AdsMogoS2sAdapter.b(adapter).getNetworks() == null) {
			AdsMogoS2sAdapter.d(adapter);
			
			return;
		}
		
		if (AdsMogoS2sAdapter.b(adapter).getNetworks().size() <= 0) {
			AdsMogoS2sAdapter.d(adapter);
			
			return;
		}
		
    	// When c returns null or has no handler, the task ends without any result call.
    	if (AdsMogoS2sAdapter.c(adapter) != null) {
            Handler h = AdsMogoS2sAdapter.c(adapter).getHandler();
            if (h == null) {
                return;
            }
            
            h.post(new S2sDisplayTask(adapter));
        }
    }
}
