/*
 * Sends one HTTP GET to a splash ad URL on whatever thread runs it. If the request fails or
 * returns anything other than 200, it hands the stored params and context to AdsMogoSplashCore.a;
 * a 200 is only logged.
 */
package app.ads;

import android.content.Context;

import com.adsmogo.splash.AdsMogoSplashCore;
import com.adsmogo.util.L;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public final class SplashUrlRunnable
  implements Runnable
{
  private Context context;
  /**
   * Replaced by the constructor's array, which is passed unchanged to the failure call.
   */
  private Object[] params = new Object[11];
  private String url;

  public SplashUrlRunnable(AdsMogoSplashCore paramAdsMogoSplashCore, String paramString, Object[] paramArrayOfObject, Context paramContext)
  {
    this.url = paramString;
    this.params = paramArrayOfObject;
    this.context = paramContext;
  }

  public final void run()
  {
    L.i("AdsMOGO SDK", "splash url: " + this.url);
    BasicHttpParams localBasicHttpParams = new BasicHttpParams();
    // Connect and read timeouts are both 30000 ms, so a stalled server ends in an IOException
    // after about 30 s per stage and takes the failure path.
    HttpConnectionParams.setConnectionTimeout(localBasicHttpParams, 30000);
    HttpConnectionParams.setSoTimeout(localBasicHttpParams, 30000);
    HttpClient localHttpClient = new DefaultHttpClient(localBasicHttpParams);
    HttpGet localHttpGet = new HttpGet(this.url);
    try
    {
      HttpResponse localHttpResponse = localHttpClient.execute(localHttpGet);
      L.i("AdsMOGO SDK", "splash Code:" + localHttpResponse.getStatusLine().getStatusCode());
      // Any code other than 200, such as 204 or 404, is treated as a failure.
      if (localHttpResponse.getStatusLine().getStatusCode() != 200)
        AdsMogoSplashCore.a(this.params, this.context);
    }
    catch (ClientProtocolException localClientProtocolException)
    {
      // ClientProtocolException is a subclass of IOException, so it must be caught first. Both
      // handlers make the failure call before logging.
      AdsMogoSplashCore.a(this.params, this.context);
      L.e("AdsMOGO SDK", "splash exmetUrlRunnable" + localClientProtocolException.getMessage());
      localClientProtocolException.printStackTrace();
    }
    catch (IOException localIOException)
    {
      AdsMogoSplashCore.a(this.params, this.context);
      L.e("AdsMOGO SDK", "splash exmetUrlRunnable" + localIOException.getMessage());
      localIOException.printStackTrace();
    }
  }
}
