/*
 * Sends a GET to an impression URL with 30-second connect and read timeouts and logs the status
 * code. A status other than 200, or any exception during the request, passes the stored args and
 * context to a.a, so every failure path takes the same handling.
 */
package app.ads;

import android.content.Context;

import com.adsmogo.informationflow.util.L;
import com.adsmogo.informationflow.util.a;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public final class ImpressionUrlTask implements Runnable {

	private Object[] args;
	private String url;
	private Context context;

	public ImpressionUrlTask(a request, String url, Object[] args, Context context) {
		// This array is replaced two lines below, so args ends up holding the caller's array.
		this.args = new Object[11];
		this.url = url;
		this.args = args;
		this.context = context;
	}

	@Override
	public final void run() {
		L.i("AdsMOGO SDK", "informationFlow Impurl: " + this.url);
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		HttpClient client = new DefaultHttpClient(params);
		HttpGet get = new HttpGet(this.url);

		try {
			HttpResponse response = client.execute(get);
			L.i("AdsMOGO SDK","AdsMogoInformationFlow imp Code:" + response.getStatusLine().getStatusCode());
			// Only exactly 200 counts as success, so other 2xx codes and redirects go to a.a as
			// well.
			if (response.getStatusLine().getStatusCode() != 200) {
				a.a(this.args, this.context);
			}
		} catch (ClientProtocolException e) {
			a.a(this.args, this.context);
			L.e("AdsMOGO SDK","AdsMogoInformationFlow exmetUrlRunnable" + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			a.a(this.args, this.context);
			L.e("AdsMOGO SDK","AdsMogoInformationFlow exmetUrlRunnable" + e.getMessage());
			e.printStackTrace();
		}

	}
}
