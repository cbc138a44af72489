package app.ads;

import com.adsmogo.adapters.api.BeiJingMobileApiAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.util.L;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 加载URL
 *
 */
public final class DisplayCountThread extends Thread {

    /**
     * The adapter argument is not kept; only the URL list is used.
     */
    public DisplayCountThread(BeiJingMobileApiAdapter adapter, ArrayList arraylist)
    {
       
		urls = arraylist;
    }

    @Override
    public final void run()
    {
        // A null or empty list makes the thread end without any request.
        if(urls != null && urls.size() > 0)
        {
            for(Iterator iterator = urls.iterator(); iterator.hasNext();)
            {
                String s = (String)iterator.next();
                try
                {
                	// A new helper is made for each URL, and a failure on one URL is logged
                	// without stopping the rest.
        			// Only the status code is read and logged; the response body is not used.
        			String statusCode = new AdsMogoNetWorkHelper().getStatusCodeByGetType(s);
                	L.i("AdsMOGO SDK", "BeiJingMobile LoadUrl StatusCode:" + statusCode);
                }
                catch(Exception exception)
                {
                	L.e("AdsMOGO SDK", "BeiJingMobile banner LoadUrlThread err:" + exception);
                }
            }

            return;
        }
    }

	private ArrayList urls;
}
