/*
 * Background thread that sends a GET request to each URL in the given list and logs its status
 * code, doing nothing for a null or empty list.
 */
package app.ads;

import com.adsmogo.adview.al;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.util.L;

import java.util.ArrayList;
import java.util.Iterator;

final class MogoPUrlLoadThread extends Thread {

    /**
     * The al argument is not kept; only the URL list is stored.
     */
    public MogoPUrlLoadThread(al mogoPAdapter, ArrayList arraylist)
    {
       
		urls = arraylist;
    }

    @Override
    public final void run()
    {
        if(urls != null && urls.size() > 0)
        {
            for(Iterator iterator = urls.iterator(); iterator.hasNext();)
            {
                String s = (String)iterator.next();
                try
                {
        			// A new helper is made for each URL, and an exception on one URL is logged
        			// without stopping the rest.
        			String statusCode = new AdsMogoNetWorkHelper().getStatusCodeByGetType(s);
                	// The URL is logged along with its status code; the response body is not used.
                	L.i("AdsMOGO SDK", new StringBuilder().append("mogoP LoadUrl:").append(s).append(", StatusCode:").append(statusCode).toString());
                }
                catch(Exception exception)
                {
                	L.e("AdsMOGO SDK", new StringBuilder().append("mogoP LoadUrlThread err:").append(exception).toString());
                }
            }

            return;
        }
    }

	private ArrayList urls;
}
